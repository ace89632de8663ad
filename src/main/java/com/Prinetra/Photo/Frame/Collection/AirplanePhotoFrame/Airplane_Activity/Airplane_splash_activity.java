/*
 * Shows the splash layout and, after a five-second wait, opens Airplane_Activity_Main and
 * finishes. When AppSettings.getAdsEnabled() is 1 the wait is a CountDownTimer that publishes the
 * remaining seconds in a static field; at the end it asks the application, if it is a
 * MyAppControl, to show an app-open ad, and moves on from that ad's completion callback. Otherwise
 * a Handler posts the move after 5000 ms. onDestroy cancels whichever wait is pending.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.MyAppControl;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.R;

import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BaseActivity;

public class Airplane_splash_activity extends BaseActivity {
    public Activity activity;
    public CountDownTimer countdownTimer;
    public Handler delayHandler = new Handler();

    /**
     * Static, so it can be read without this instance; holds the remaining whole seconds and is 0
     * once the timer finishes.
     */
    public static long countdownSeconds = 0;  // Global countdown variable


    /**
     * Returns the value it just assigned.
     */
    public static long setCountdownSeconds(long seconds) {
        return countdownSeconds = seconds;
    }




    public void startCountdown(long seconds) {
        // Total length is seconds × 1000 ms, with a tick every 1000 ms.
        countdownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction and + 1 rounds up, so 4 999 ms left gives 4
                // + 1 = 5.
                setCountdownSeconds(millisUntilFinished / 1000 + 1);  // Update countdown globally
            }

            @Override
            public void onFinish() {
                setCountdownSeconds(0);

                Application application = getApplication();
                // Without a MyAppControl application no ad can be asked for, so the flag is set
                // and the main screen opens at once.
                if (!(application instanceof MyAppControl)) {
                    Log.e("#AppOpLOG_TAG", "Failed to cast application to MyApplication.");
                    AppUtils.appOpenAdDone = true;
                    proceed(Airplane_splash_activity.this);
                } else {
                    ((MyAppControl) application).showAppOpenAd(Airplane_splash_activity.this, new MyAppControl.OnAdCompleteListener() {
                        // On this path the main screen opens only from this callback, after the ad
                        // flow reports completion.
                        @Override
                        public void onComplete() {
                            Log.e("#AppOpLOG_TAG", "show");
                            AppUtils.appOpenAdDone = true;
                            proceed(Airplane_splash_activity.this);
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Static entry point that forwards to the given screen's openMainActivity.
     */
    public static void proceed(Airplane_splash_activity screen) {
        screen.openMainActivity();
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.airplane_activity_splash);

        try {
            // A VmPolicy built with no detections enabled, so no VM-level StrictMode checks apply.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

            activity = this;
            // Both static values are reset before either wait is scheduled.
            MyAppControl.appOpenAdManager = null;
            AppUtils.mainOpened = false;



            // Both branches wait five seconds; only the ads branch ends by way of the app-open ad.
            if (AppSettings.getAdsEnabled() == 1) {

                long delayInSeconds = 5;
                startCountdown(delayInSeconds);
            } else {
                delayHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        openMainActivity();
                    }
                }, 5000);
            }
        } catch (Exception e) {
            // An exception thrown before a wait is scheduled leaves nothing pending that would
            // open the main screen.
            e.printStackTrace();
            Log.e("#exx_splash", e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Leaving the splash early (Back) stops the wait, so the main screen does not open later.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // A null token removes every pending callback and message on this handler.
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * finish() takes the splash off the back stack, so Back from the main screen does not return
     * here.
     */
    public final void openMainActivity() {
        Intent intent = new Intent(Airplane_splash_activity.this,
                Airplane_Activity_Main.class);
        startActivity(intent);
        finish();
    }
}
