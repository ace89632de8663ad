/*
 * Boots the app as its Application: it loads a native library whose stringFromJNI supplies
 * baseUrl, starts the ad SDKs, and runs a chain of Retrofit requests that copy remote settings
 * into AppSettings before initAds opens the main screen. The chain starts in initializeApp, and
 * again on each return to the foreground while no app open ad manager exists. checkForUpdate
 * compares a server checkupdate value with the stored one and either refetches the full
 * configuration through fetchAirportConfig or reuses the cached app open ad ID; both paths
 * normally load the link lists into AppUtils and call startApp. Activity lifecycle callbacks keep
 * the static currentActivity on the visible screen, which the ad loaders, the retry dialog and the
 * app open ad all use. The nested AppOpenAdManager loads one app open ad at a time, treats it as
 * usable for four hours, and shows it when the app comes back to the foreground.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_Activity_Main;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

import java.io.IOException;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.AdController;
import unnamed.ActivityBinding;
import unnamed.BaseActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import unnamed.AppSettings;
import com.google.android.gms.ads.FullScreenContentCallback;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.gms.ads.AdError;
import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.DefaultLifecycleObserver;
import okhttp3.ResponseBody;
import unnamed.CustomAdItem;
import retrofit2.Callback;
import unnamed.ApiClient;
import unnamed.ApiService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.LoadAdError;

public class MyAppControl extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Set once in onCreate; the static helpers that need a Context reach the Application through
     * getInstance() and fail if called before onCreate has run.
     */
    public static MyAppControl instance;
    /**
     * The screen most recently started, resumed or paused, and null after that screen stops or is
     * destroyed; ad loading, the retry dialog and the app open ad all read it, so it can be null
     * when no screen is visible.
     */
    public static Activity currentActivity;
    /**
     * Null until a config response builds it in checkForUpdate or fetchAirportConfig; while it is
     * null, showAppOpenAd restarts the config chain instead of showing an ad, and onStart does the
     * same when the device is online.
     */
    public static AppOpenAdManager appOpenAdManager;
    public AppOpenAd appOpenAd = null;
    /**
     * Counts config responses whose ad settings could not be stored; fetchAirportConfig resets it
     * to 0 when it reaches 2. It is static, so it lasts only for the life of the process.
     */
    public static int failCount;
    static {
        // Runs when the class is initialised, before stringFromJNI can be called; if the library
        // cannot be loaded, class initialisation fails with an UnsatisfiedLinkError.
        System.loadLibrary("AirplanePhotoFrame");
    }
    /**
     * Assigned from stringFromJNI each time the default service is rebuilt, always just before
     * ApiClient.getDefault() is called.
     */
    public static String baseUrl;
    /**
     * apiService serves the getAppData config requests; customApiService is rebuilt from
     * AppSettings.getCustomLink() when a config response arrives and serves the custom app,
     * Qureka, prediction and quiz lists.
     */
    public static ApiService apiService,customApiService;
    /**
     * Counts presses of the retry dialog's button; it wraps back to 0 when it reaches 2.
     */
    public static int adCounter = 0;
    /**
     * Read through isCustomAdReady(); when true, the fail-count path in fetchAirportConfig and the
     * retry dialog's button both stop early.
     */
    public static boolean isCustomAdReady = false;
    /**
     * Set to true by initAds, by the second press of the retry dialog and by the second failed
     * settings store.
     */
    public static boolean shouldShowAd = false;
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.e("#00creeee1111", "1111");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.e("#00desss", "destr");
        try {
            Log.e("#00desss", activity + "");
            // Stop and destroy clear currentActivity only while it is still this activity, so it
            // never points at a screen that is gone; once the next screen has started, it stays.
            if (currentActivity == activity) {
                currentActivity = null;
            }
            AppUtils.pauseActivity(activity);
        }catch (Exception e){
            Log.e("#00exx44", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        try {

            Log.e("#00pauu", activity + "");
            // A pausing activity is still recorded, so between this pause and the next resume
            // currentActivity keeps naming a screen that is still alive rather than null.
            currentActivity = activity;
            AppUtils.pauseActivity(activity);
        }catch (Exception e){
            Log.e("#00exx22", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            Log.e("#00resuu", activity + "");
            // Resume always overwrites currentActivity, even while an app open ad is showing,
            // unlike onActivityStarted.
            currentActivity = activity;
            AppUtils.resumeActivity(activity);
        }catch (Exception e){
            try {
                e.printStackTrace();
            }catch (Exception exx){
                Log.e("#00exx11", exx.getMessage());
                exx.printStackTrace();
            }

        }

    }
    @Override
    public void onActivityStarted(Activity activity) {
        try {
            Log.e("#00start111", "00start111");
            // While an app open ad is on screen, a starting activity does not replace
            // currentActivity, so the screen the ad was shown over stays recorded.
            if (appOpenAdManager != null) {
                if (!AppOpenAdManager.isShowingAd(appOpenAdManager)) {
                    currentActivity = activity;
                }
            }else {
                currentActivity = activity;
            }
            try {
                // The cast throws for any activity that is not a BaseActivity, for example an
                // ad activity. The inner catch swallows that so currentActivity is still updated
                // above.
                AppUtils.activityBinding = ActivityBinding.bind((BaseActivity) activity);
            }catch (Exception e){
                e.printStackTrace();
            }



        }catch (Exception e){
            Log.e("#00cssss", "ssss");
            e.printStackTrace();
        }
    }
    @Override
    public void onActivityStopped(Activity activity) {
        Log.e("#00sopp", "stop");
        // Stop clears currentActivity only when it still names this activity; if another screen
        // has already started or resumed, the newer value stays.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Log.e("#00creeee", "muappp");
            // Set first, because isNetworkConnected, the toasts and openMainActivity all reach the
            // Application through getInstance().
            instance = this;
            AppSettings.init();
            // Installs a VM policy built with no detections enabled, replacing any policy set
            // earlier in the process.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            // From here on, the activity callbacks above track currentActivity for every activity
            // of the app.
            registerActivityLifecycleCallbacks(this);



            try {
                // Both SDKs share one try, so if the first initialisation throws, the second is
                // skipped; the empty completion listener means nothing below waits for the SDKs to
                // finish.
                AudienceNetworkAds.initialize(this);
                MobileAds.initialize(MyAppControl.this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus status) {}
                });
            }catch (Exception e){
                e.printStackTrace();
            }
            // Subscribes this object as a process lifecycle observer, so onStart(LifecycleOwner)
            // runs each time the app comes to the foreground.
            androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            // Runs last, after the observer is registered; the config requests it starts complete
            // asynchronously.
            initializeApp();
        }catch (Exception e){
            Log.e("#0expp", e.getMessage());
            e.printStackTrace();
        }

    }


    @Override
    public void onStart(LifecycleOwner owner) {
        try {
            Log.e("#00start", "00start");
            DefaultLifecycleObserver.super.onStart(owner);
            if (appOpenAdManager != null) {
                // Once a config response has built the manager, each return to the foreground
                // shows the app open ad over currentActivity, or starts a new load when no fresh
                // ad is held.
                AppOpenAdManager.showAdNowFor(appOpenAdManager, MyAppControl.currentActivity);
            }else if(isNetworkConnected()) {
                baseUrl = stringFromJNI();
                Log.e("#BASE_URL_recall", stringFromJNI());
                apiService = ApiClient.getDefault().create(ApiService.class);
                checkForUpdate();

            }
        }catch (Exception e){
            Log.e("#00swe", "wwww");
            e.printStackTrace();
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }


    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }


    public static MyAppControl getInstance() {
        return instance;
    }
    public static boolean isNetworkConnected() {
        // getInstance() must already be non-null here, so this only works after onCreate.
        ConnectivityManager conManager = (ConnectivityManager) MyAppControl.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conManager != null) {
            NetworkInfo[] networkInfo = conManager.getAllNetworkInfo();
            if (networkInfo != null) {
                // Returns true as soon as any network reports CONNECTED; a null manager, a null
                // array or an empty array all give false.
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }




    public static void openMainActivity() {
        // Started from the Application context, which has no task of its own, so
        // FLAG_ACTIVITY_NEW_TASK is required; without it startActivity throws.
        Intent intent = new Intent(getInstance(), Airplane_Activity_Main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getInstance().startActivity(intent);

    }

    /**
     * Reached through loadCustomApps only when a config response has IsCustomAdShow equal to 1,
     * and always right after customApiService has been rebuilt.
     */
    public static void fetchCustomApps() {
        try {
            // customApiService must be built first with the custom base URL; while it is null the
            // call throws and the outer catch swallows it. Each fetch replaces the items in
            // AppUtils.customAds.
            customApiService.getCustomData(AppSettings.getCustomPhpFile(),"Custom_List").enqueue(new Callback<ResponseBody>() {


                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A non-success status leaves body() null; that takes the IOException
                        // path below, as a failed read does.
                        if (response.body() == null) {
                            throw new IOException("HTTP " + response.code());
                        }
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // getJSONArray throws when the key is missing, before clear() runs, so the
                        // previous list is kept and the retry dialog is shown.
                        JSONArray jsonArray = jsonObject.getJSONArray("CustomApps");
                        // Items are cleared before the loop, so a bad entry at index 3 leaves
                        // entries 0 to 2 in the list when getJSONObject throws.
                        AppUtils.customAds.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // optString gives an empty string for any missing field, so an item is
                            // still added with blank values.
                            String  app_logoUrl         = jsonObject1.optString("logoUrl");
                            String  app_name            = jsonObject1.optString("btn_name");
                            String  app_link            = jsonObject1.optString("link");
                            String  app_title           = jsonObject1.optString("title");
                            String  app_description     = jsonObject1.optString("description");
                            String  app_bannerUrl       = jsonObject1.optString("bannerUrl");
                            String  app_qurekaBrowse    = jsonObject1.optString("Qureka_browser");
                            AppUtils.customAds.add(new CustomAdItem( app_logoUrl, app_name, app_link,app_title, app_description, app_bannerUrl,app_qurekaBrowse));
                            Log.println(Log.VERBOSE,"#logourl  " + i,app_logoUrl);
                            Log.println(Log.VERBOSE,"#name  " + i,app_name);
                            Log.println(Log.VERBOSE,"#link  " + i,app_link);
                            Log.println(Log.VERBOSE,"#title  " + i,app_title);
                            Log.println(Log.VERBOSE,"#description  " + i,app_description);
                            Log.println(Log.VERBOSE,"#bannerUrl  " + i,app_bannerUrl);
                            Log.println(Log.VERBOSE,"#Qureka_browser  " + i,app_qurekaBrowse);

                        }

                        /*****************   custom ad loading code   *******************/
                        AdController.preloadInterstitialAssets(getCurrentActivity());
                        AdController.preloadBigNativeAssets(getCurrentActivity());
                        AdController.preloadSmallNativeAssets(getCurrentActivity());


                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.println(Log.ERROR,"#catch_execption", ""+e);
                        showLoadError();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.println(Log.ERROR,"catchexecption1", ""+e);
                        showLoadError();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable th) {
                    showLoadError();

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reached through loadQurekaLists from both config paths, whatever IsCustomAdShow holds.
     */
    public static void fetchQurekaLists() {
        try {
            // Three independent requests go out on the same service with different action names;
            // their responses arrive in any order, and each one replaces only its own list in
            // AppUtils.
            customApiService.getCustomData(AppSettings.getCustomPhpFile(),"Custom_Qureka").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.body() == null) {
                            throw new IOException("HTTP " + response.code());
                        }
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        JSONArray jsonArray = jsonObject.getJSONArray("CustomQureka");
                        Log.e("#11qure11", jsonArray.toString());
                        // Cleared only after the array is found, so a missing CustomQureka key
                        // keeps the old links.
                        AppUtils.qurekaLinks.clear();

                        for (int i = 0; i < jsonArray.length(); i++) {


                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                            String  link= jsonObject1.optString("link");
                            String  browser= jsonObject1.optString("Qureka_browser");
                            // Each entry keeps just the link and the browser flag, through the
                            // two-argument CustomAdItem constructor.
                            AppUtils.qurekaLinks.add(new CustomAdItem(link,browser )) ;
                            Log.println(Log.ERROR,"#11size  " + i,""+ AppUtils.qurekaLinks.size());
                        }

                    }catch (JSONException e) {
                        e.printStackTrace();
                        Log.println(Log.ERROR,"#11catch_execption", ""+e);
                        // Each of the three requests reports its own failure, so one call can ask
                        // for the retry dialog up to three times.
                        showLoadError();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.println(Log.ERROR,"11catchexecption1", ""+e);
                        showLoadError();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable th) {
                    showLoadError();

                }

            });
            customApiService.getCustomData(AppSettings.getCustomPhpFile(),"Custom_Pred").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.body() == null) {
                            throw new IOException("HTTP " + response.code());
                        }
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        JSONArray jsonArray = jsonObject.getJSONArray("CustomPred");
                        Log.e("#11qure22", jsonArray.toString());
                        // Replaces only predictionLinks; the other two lists are untouched by this
                        // response.
                        AppUtils.predictionLinks.clear();

                        for (int i = 0; i < jsonArray.length(); i++) {


                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                            String  link= jsonObject1.optString("link");
                            String  browser= jsonObject1.optString("Qureka_browser");
                            AppUtils.predictionLinks.add(new CustomAdItem(link,browser )) ;
                            Log.println(Log.ERROR,"#12size  " + i,""+ AppUtils.predictionLinks.size());
                        }

                    }catch (JSONException e) {
                        e.printStackTrace();
                        Log.println(Log.ERROR,"#11catch_execption", ""+e);
                        showLoadError();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.println(Log.ERROR,"11catchexecption1", ""+e);
                        showLoadError();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable th) {
                    showLoadError();

                }

            });
            customApiService.getCustomData(AppSettings.getCustomPhpFile(),"Custom_Quiz").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.body() == null) {
                            throw new IOException("HTTP " + response.code());
                        }
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        JSONArray jsonArray = jsonObject.getJSONArray("CustomQuiz");
                        Log.e("#11qure33", jsonArray.toString());
                        // Same pattern for quizLinks under the CustomQuiz key.
                        AppUtils.quizLinks.clear();

                        for (int i = 0; i < jsonArray.length(); i++) {


                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                            String  link= jsonObject1.optString("link");
                            String  browser= jsonObject1.optString("Qureka_browser");
                            AppUtils.quizLinks.add(new CustomAdItem(link,browser )) ;
                            Log.println(Log.ERROR,"#12size  " + i,""+ AppUtils.quizLinks.size());
                        }

                    }catch (JSONException e) {
                        e.printStackTrace();
                        Log.println(Log.ERROR,"#11catch_execption", ""+e);
                        showLoadError();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.println(Log.ERROR,"11catchexecption1", ""+e);
                        showLoadError();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable th) {
                    showLoadError();

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    public static void initializeApp() {
        // Offline, nothing is requested here; onStart tries again on the next foreground entry
        // while appOpenAdManager is still null.
        if (isNetworkConnected()) {
            baseUrl = stringFromJNI();
            Log.e("#BASE_URL", stringFromJNI());

            apiService = ApiClient.getDefault().create(ApiService.class);
            checkForUpdate();
        }
    }


    public static void fetchAirportConfig() {

        try {
            // Full configuration fetch, reached from checkForUpdate when the server's checkupdate
            // differs, and from the retry dialog through refetchConfig.
            apiService.getAppData("com_Prinetra_Photo_Frame_Collection_AirplanePhotoFrame.php","Air_Port").enqueue(new Callback<ResponseBody>() {


                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Starts null; the catch below always returns, so past it jsonObject holds the
                    // air_res object.
                    JSONObject jsonObject = null;
                    try {
                        // If parsing fails, nothing is stored and the load-fail dialog offers
                        // to fetch again.
                        jsonObject = new JSONObject(response.body().string()).getJSONObject("air_res");
                        Log.e("#apicall", String.valueOf(jsonObject));
                    }catch (Exception e) {

                        try {
                            // If the toast itself throws, the method returns without showing the
                            // retry dialog.
                            Toast.makeText(getInstance(),"No Response..",Toast.LENGTH_LONG).show();
                        } catch (Exception exl) {
                            exl.printStackTrace();
                            return;
                        }
                        showLoadError();
                        return;

                    }

                    try {
                        // Debuggable builds write fixed sequences and ad unit IDs instead of the
                        // server's, but still build the app open manager from the server's
                        // AdmobAppOpen. This branch has no catch of its own, so any exception in
                        // it skips everything below, startApp included.
                        if((getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                            Log.e("#DEBUG",String.valueOf(jsonObject));
                            // A sequence is a comma-separated list of ad platform numbers, for
                            // example "2,3,4", which AdController reads to decide the
                            // order in which platforms are tried.
                            AppSettings.putString("Native_sequence","2,3,4");
                            AppSettings.putString("Banner_sequence","2,3,4");
                            AppSettings.putString("Interstitial_sequence","2,3,4");
                            AppSettings.putString("Rewarded_sequence","2,3,4");
                            AppSettings.putString("AdmobInterstitial","ca-app-pub-3940256099942544/1033173712");
                            AppSettings.putString("AdmobInterstitial2","ca-app-pub-3940256099942544/10331737123");
                            AppSettings.putString("AdmobNative","ca-app-pub-3940256099942544/2247696110");
                            AppSettings.putString("AdmobNative2","ca-app-pub-3940256099942544/22476961101");
                            AppSettings.putString("AdmobBanner","ca-app-pub-3940256099942544/6300978111");
                            AppSettings.putString("AdmobBanner2","ca-app-pub-3940256099942544/6300978111");
                            AppSettings.putString("AdmobRewardedVideo","ca-app-pub-3940256099942544/5224354917");
                            AppSettings.putString("AdmobRewardedVideo2","ca-app-pub-3940256099942544/5224354917");
                            AppSettings.putString("AdmobAppOpen","ca-app-pub-3940256099942544/3419835294");
                            // apply() updates the in-memory preferences at once, so the loadAd
                            // started by the constructor below already reads this appopenid.
                            SharedPreferences sharedPref = getInstance().getSharedPreferences("IDDetails", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putString("appopenid", jsonObject.optString("AdmobAppOpen"));
                            editor.apply();
                            appOpenAdManager = new AppOpenAdManager( getInstance(),jsonObject.optString("AdmobAppOpen"));
                            AppSettings.putString("AdmanagerInterstitial","ca-app-pub-3940256099942544/10331737123");
                            AppSettings.putString("AdmanagerInterstitial2","ca-app-pub-3940256099942544/10331737123");
                            AppSettings.putString("AdmanagerNative","ca-app-pub-3940256099942544/22476961101");
                            AppSettings.putString("AdmanagerNative2","ca-app-pub-3940256099942544/22476961101");
                            AppSettings.putString("AdmanagerBanner","ca-app-pub-3940256099942544/63009781112");
                            AppSettings.putString("AdmanagerBanner2","ca-app-pub-3940256099942544/63009781112");
                            AppSettings.putString("AdmanagerRewardedVideo","ca-app-pub-3940256099942544/5224354917");
                            AppSettings.putString("AdmanagerRewardedVideo2","ca-app-pub-3940256099942544/5224354917");
                            AppSettings.putString("fbBanner","YOUR_PLACEMENT_ID");
                            AppSettings.putString("fbInterstitial","YOUR_PLACEMENT_ID");
                            AppSettings.putString("fbnative","YOUR_PLACEMENT_ID");
                            AppSettings.putString("fbreward","YOUR_PLACEMENT_ID");

                        }else {
                            try {
                                // optString returns an empty string for a missing key, so an
                                // absent sequence overwrites the stored one with empty text rather
                                // than keeping it.
                                AppSettings.putString("Native_sequence",jsonObject.optString("Native_sequence"));
                                AppSettings.putString("Banner_sequence",jsonObject.optString("Banner_sequence"));
                                AppSettings.putString("Interstitial_sequence",jsonObject.optString("Interstitial_sequence"));
                                AppSettings.putString("Rewarded_sequence",jsonObject.optString("Rewarded_sequence"));



                                // This is the only place in this class that stores checkupdate;
                                // checkForUpdate compares the server value against it to choose
                                // between the cached and the full path.
                                AppSettings.putString("checkupdate",jsonObject.optString("checkupdate"));
                                AppSettings.putString("AdmobAppOpen",jsonObject.optString("AdmobAppOpen"));

                                // Its own try: a failure while building the manager is logged, and
                                // the platform IDs below are still stored.
                                try {



                                    SharedPreferences sharedPref = getInstance().getSharedPreferences("IDDetails", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPref.edit();
                                    editor.putString("appopenid", jsonObject.optString("AdmobAppOpen"));
                                    editor.apply();
                                    appOpenAdManager = new AppOpenAdManager( getInstance(),jsonObject.optString("AdmobAppOpen"));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                // A platform's IDs are written only when its status is exactly
                                // "1"; for "0" or a missing key they keep whatever was stored
                                // before.
                                if(jsonObject.optString("admob_AdStatus").equals("1")) {
                                    AppSettings.putString("AdmobInterstitial",jsonObject.optString("AdmobInterstitial"));
                                    AppSettings.putString("AdmobInterstitial2",jsonObject.optString("AdmobInterstitial2"));
                                    AppSettings.putString("AdmobNative",jsonObject.optString("AdmobNative"));
                                    AppSettings.putString("AdmobNative2",jsonObject.optString("AdmobNative2"));
                                    AppSettings.putString("AdmobBanner",jsonObject.optString("AdmobBanner"));
                                    AppSettings.putString("AdmobBanner2",jsonObject.optString("AdmobBanner2"));
                                    AppSettings.putString("AdmobRewardedVideo",jsonObject.optString("AdmobRewardedVideo"));
                                    AppSettings.putString("AdmobRewardedVideo2",jsonObject.optString("AdmobRewardedVideo2"));
                                }
                                if(jsonObject.optString("admanager_AdStatus").equals("1")) {
                                    AppSettings.putString("AdmanagerInterstitial",jsonObject.optString("AdmanagerInterstitial"));
                                    AppSettings.putString("AdmanagerInterstitial2",jsonObject.optString("AdmanagerInterstitial2"));
                                    AppSettings.putString("AdmanagerNative",jsonObject.optString("AdmanagerNative"));
                                    AppSettings.putString("AdmanagerNative2",jsonObject.optString("AdmanagerNative2"));
                                    AppSettings.putString("AdmanagerBanner",jsonObject.optString("AdmanagerBanner"));
                                    AppSettings.putString("AdmanagerBanner2",jsonObject.optString("AdmanagerBanner2"));
                                    AppSettings.putString("AdmanagerRewardedVideo",jsonObject.optString("AdmanagerRewardedVideo"));
                                    AppSettings.putString("AdmanagerRewardedVideo2",jsonObject.optString("AdmanagerRewardedVideo2"));
                                }
                                if(jsonObject.optString("fb_AdStatus").equals("1")) {
                                    AppSettings.putString("fbBanner",jsonObject.optString("fbBanner"));
                                    AppSettings.putString("fbInterstitial",jsonObject.optString("fbInterstitial"));
                                    AppSettings.putString("fbnative",jsonObject.optString("fbnative"));
                                    AppSettings.putString("fbreward",jsonObject.optString("fbreward"));


                                }

                            }catch (Exception e) {
                                // Worked trace: the first failing response raises failCount to 1
                                // and falls through to the blocks below; the second raises it to
                                // 2, resets it to 0 and takes the branch that follows.
                                failCount++;
                                Log.e("#eeee", e.getMessage());
                                Toast.makeText(getInstance(),"No Data Found..",Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                                if(getFailCount() == 2) {
                                    setFailCount(0);
                                    shouldShowAd = true;
                                    // optString returning "" makes Integer.valueOf throw. That
                                    // exception escapes to the outer catch at the end of this
                                    // block, which returns before startApp.
                                    if (Integer.valueOf(jsonObject.optString("IsCustomAdShow")) == 1){
                                        customApiService = ApiClient.forBaseUrl(AppSettings.getCustomLink()).create(ApiService.class);

                                        loadCustomApps();
                                    }

                                    if (shouldShowAd) {
                                        // When isCustomAdReady is true, this return skips every
                                        // later store and startApp for this response.
                                        if (isCustomAdReady()) {
                                            return;
                                        }
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                            }
                                        }, 5000);
                                    } else {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                            }
                                        }, 6000);
                                    }
                                }
                            }
                        }

                    }catch (Exception exl) {
                        exl.printStackTrace();
                        return;
                    }
                    // Each group below has its own catch, so one bad value drops only the keys
                    // after it in that group. For example, a blank AdCount stores IsAdShow but
                    // skips AdCount through InterstitialSecond, and the later groups still run.
                    try{
                        try{
                            // Integer.valueOf throws NumberFormatException for a blank or
                            // non-numeric value.
                            AppSettings.putInt("IsAdShow",Integer.valueOf(jsonObject.optString("IsAdShow")));
                            AppSettings.putInt("AdCount",Integer.valueOf(jsonObject.optString("AdCount")));
                            AppSettings.putInt("IsCustomAdShow",Integer.valueOf(jsonObject.optString("IsCustomAdShow")));
                            AppSettings.putString("category_ID",jsonObject.optString("category_ID"));
                            AppSettings.putInt("InterstitialLoader",Integer.valueOf(jsonObject.optString("InterstitialLoader")));
                            AppSettings.putInt("InterstitialSecond",Integer.valueOf(jsonObject.optString("InterstitialSecond")));

                        }catch (Exception e){

                            Toast.makeText(getInstance(),"No Data Found..",Toast.LENGTH_LONG).show();

                        }
                        try{
                            AppSettings.putString("NativeBGColor",jsonObject.optString("NativeBGColor"));
                            AppSettings.putString("NativeBGTextColor",jsonObject.optString("NativeBGTextColor"));
                            AppSettings.putString("NativeButtonColor",jsonObject.optString("NativeButtonColor"));
                            AppSettings.putString("NativeButtonTextColor",jsonObject.optString("NativeButtonTextColor"));
                            AppSettings.putString("publication",jsonObject.optString("Publication"));
                            AppSettings.putString("EmailID",jsonObject.optString("EmailID"));
                            AppSettings.putString("Onesignal_ID",jsonObject.optString("Onesignal_ID"));
                            // OneSignal setup runs after the Onesignal_ID write and is skipped if
                            // anything earlier in this group throws.
                            OneSignal.initWithContext(getInstance());
                            OneSignal.setAppId(AppSettings.getOneSignalId());
                        }catch (Exception e){

                            Toast.makeText(getInstance(),"No Data Found..",Toast.LENGTH_LONG).show();

                        }
                        try{
                            AppSettings.putString("privacy",jsonObject.optString("Privacy"));
                            // These writes come before the customApiService builders below, which
                            // call AppSettings.getCustomLink() and getCustomPhpFile().
                            AppSettings.putString("Customlink",jsonObject.optString("Customlink"));
                            AppSettings.putString("Customphpfile",jsonObject.optString("Customphpfile"));
                            Log.e("#Customlink", jsonObject.optString("AdCount"));

                        }catch (Exception e){

                            Toast.makeText(getInstance(),"No Data Found..",Toast.LENGTH_LONG).show();

                        }
                        try{
                            AppSettings.putInt("StartScreen_Qureka_Ad",Integer.valueOf(jsonObject.optString("StartScreen_Qureka_Ad")));
                            AppSettings.putInt("Header_Qureka_Ad",Integer.valueOf(jsonObject.optString("Header_Qureka_Ad")));
                            AppSettings.putInt("Edit_screen_Qureka_Ad",Integer.valueOf(jsonObject.optString("Edit_screen_Qureka_Ad")));

                        }catch (Exception e){

                            // Unlike the other groups, this toast also shows the exception
                            // message.
                            Toast.makeText(getInstance(),"No Data Found_qureka.."+e.getMessage(),Toast.LENGTH_LONG).show();

                        }

                        try {
                            // Custom apps load only when IsCustomAdShow is exactly 1; a blank
                            // value throws and shows a toast, and the Qureka lists below still
                            // load.
                            if (Integer.valueOf(jsonObject.optString("IsCustomAdShow")) == 1){
                                customApiService = ApiClient.forBaseUrl(AppSettings.getCustomLink()).create(ApiService.class);

                                loadCustomApps();
                            }
                        }catch (Exception e){

                            Toast.makeText(getInstance(),"No Data Found..",Toast.LENGTH_LONG).show();

                        }

                        try {


                            // Rebuilt whatever IsCustomAdShow holds; a call already enqueued above
                            // keeps the service it was created from.
                            customApiService = ApiClient.forBaseUrl(AppSettings.getCustomLink()).create(ApiService.class);

                            loadQurekaLists();
                        }catch (Exception e){
                            Log.e("#11exxx", e.getMessage());
                            e.printStackTrace();
                        }
                        // Reached even when some groups above failed; only the early returns in
                        // the settings step keep startApp from running.
                        startApp(getInstance());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable th) {
                    // Transport failures such as no connection or a timeout land here and show the
                    // retry dialog; startApp is not called.
                    showLoadError();
                    Log.e("#catch_onFailure11", call.toString());
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void checkForUpdate() {
        try {
            // A lighter request whose GetResponse1 object supplies checkupdate, the custom
            // endpoint values and IsCustomAdShow, so a matching checkupdate avoids the full fetch.
            apiService.getAppData("com_Prinetra_Photo_Frame_Collection_AirplanePhotoFrame.php","AirplanePhotoFrame_check").enqueue(new Callback<ResponseBody>() {


                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A null body throws here and goes to the outer catch, which shows a toast
                        // and the retry dialog.
                        JSONObject jsonObject = new JSONObject(response.body().string())
                                .getJSONObject("GetResponse1");
                        Log.e("#apicall_chrkk", String.valueOf(jsonObject));
                        Log.e("#apicall_chuuuu", String.valueOf(AppSettings.getCheckUpdate()));
                        // Worked example: a stored "5" and a server "6" differ, so the full
                        // configuration is fetched; both "5" takes the cached path below. A
                        // missing key reads as an empty string.
                        if (!jsonObject.optString("checkupdate").equals(AppSettings.getCheckUpdate())) {
                            Log.e("#apicall_chuu111", String.valueOf(AppSettings.getCheckUpdate()));


                            // Rebuilds the default service before the full fetch, which sends its
                            // request through apiService.
                            baseUrl = stringFromJNI();
                            apiService = ApiClient.getDefault().create(ApiService.class);
                            refetchConfig();

                        } else {
                            try{
                                Log.e("#11apicall_", String.valueOf(jsonObject));
                                SharedPreferences sharedPref = getInstance().getSharedPreferences("IDDetails", Context.MODE_PRIVATE);
                                // The ID saved by the last full fetch wins;
                                // AppSettings.getAppOpenId() is only the default when nothing was
                                // saved.
                                String appopenid = sharedPref.getString("appopenid", AppSettings.getAppOpenId());
                                appOpenAdManager = new AppOpenAdManager( getInstance(),appopenid);
                                // Stored before the service is built from getCustomLink() a few
                                // lines below.
                                AppSettings.putString("Customlink",jsonObject.optString("Customlink"));
                                AppSettings.putString("Customphpfile",jsonObject.optString("Customphpfile"));

                                // Its own try, so a failure here still lets the custom-app check
                                // and startApp run.
                                try {


                                    customApiService = ApiClient.forBaseUrl(AppSettings.getCustomLink()).create(ApiService.class);

                                    loadQurekaLists();
                                }catch (Exception e){
                                    Log.e("#11exxx", e.getMessage());
                                    e.printStackTrace();
                                }

                                // A blank or non-numeric IsCustomAdShow throws here and is caught
                                // below, which skips loading custom apps but not startApp.
                                if (Integer.valueOf(jsonObject.optString("IsCustomAdShow")) == 1){
                                    customApiService = ApiClient.forBaseUrl(AppSettings.getCustomLink()).create(ApiService.class);

                                    loadCustomApps();
                                }




                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            // Runs after the try whatever failed inside it, so the cached path
                            // always reaches initAds once the check response has parsed.
                            startApp(getInstance());
                        }

                    } catch (Exception e) {
                        try {

                            Log.e("#e1sd", e.getMessage());
                            Toast.makeText(getInstance(),"No Response..",Toast.LENGTH_LONG).show();

                        } catch (Exception exl) {
                            exl.printStackTrace();
                        }
                        showLoadError();


                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable th) {
                    showLoadError();
                    Log.e("#catch_onFailure", call.toString());
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void initAds(Context context) {

        Log.e("#00load", ""+ currentActivity);
        shouldShowAd = true;
        // The loaders receive currentActivity, which is null if no screen is started when the
        // config chain finishes.
        AdController.loadPlatformLists(currentActivity);
        AdController.loadInterstitialPlatform(currentActivity);
        AdController.loadRewardPlatform(currentActivity);
        try {
            // The main screen opens only when AppUtils marks it pending and not yet opened; if
            // reading those flags throws, it is opened anyway.
            if (AppUtils.openMainPending && !AppUtils.mainOpened){
                openMainActivity();

            }
        }catch (Exception e){
            openMainActivity();
        }
    }
    public static void refetchConfig() {
        // Goes straight to the full fetch, skipping the checkupdate comparison.
        fetchAirportConfig();
    }


    public static void loadQurekaLists() {
        fetchQurekaLists();
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static Activity setCurrentActivity(Activity currentActivity) {
        MyAppControl.currentActivity = currentActivity;
        return currentActivity;
    }
    public static int getAdCounter() {
        return adCounter;
    }

    public static int setAdCounter(int adCounter) {
        MyAppControl.adCounter = adCounter;
        return adCounter;
    }

    public static int nextAdCounter() {
        // Post-increment: with adCounter at 1 it returns 1 and leaves 2, so callers read the new
        // value through getAdCounter().
        return adCounter++;
    }

    public static void loadCustomApps() {
        fetchCustomApps();
    }

    /** Loads and shows the app open ad. */
    public static class AppOpenAdManager {
        public AppOpenAd appOpenAd = null;
        public boolean isLoadingAd = false;
        public boolean isShowingAd = false;
        /**
         * Milliseconds since the epoch at the last successful load; 0 before any load, though
         * isAdAvailable also needs a non-null ad.
         */
        public long loadTime = 0;
        /**
         * Used only as the fallback when the IDDetails preferences hold no appopenid.
         */
        public String appOpenAdId;

        public AppOpenAdManager(MyAppControl myAppControl, String appOpenAdId) {
            try {
                Log.e("#00cappcon", "addddd");
                this.appOpenAdId = appOpenAdId;
                // Loading starts at construction with the Application as context, so an ad may be
                // ready before the first foreground show.
                loadAdFor(this, myAppControl);
            }catch (Exception e){
                e.printStackTrace();
            }


        }

        // Static accessors used from the callbacks and the enclosing class.
        public static AppOpenAd setAppOpenAd(AppOpenAdManager manager, AppOpenAd ad) {
            manager.appOpenAd = ad;
            return ad;
        }

        public static boolean setLoadingAd(AppOpenAdManager manager, boolean loading) {
            manager.isLoadingAd = loading;
            return loading;
        }

        public static boolean setShowingAd(AppOpenAdManager manager, boolean showing) {
            manager.isShowingAd = showing;
            return showing;
        }

        public static long setLoadTime(AppOpenAdManager manager, long time) {
            manager.loadTime = time;
            return time;
        }

        public static void loadAdFor(AppOpenAdManager manager, Context context) {
            manager.loadAd(context);
        }

        /**
         * showAdNow records the activity and shows with an empty listener, so the caller gets no
         * completion signal.
         */
        public static void showAdNowFor(AppOpenAdManager manager, Activity activity) {
            manager.showAdNow(activity);
        }

        public static boolean isShowingAd(AppOpenAdManager manager) {
            return manager.isShowingAd;
        }

        public static void showAdWithCallback(AppOpenAdManager manager, Activity activity, OnAdCompleteListener onAdCompleteListener) {
            manager.showAdInternal(activity, onAdCompleteListener);
        }

        /**
         * Usable means loaded and not older than four hours; an expired ad is not cleared here,
         * but the next loadAd replaces it.
         */
        public final boolean isAdAvailable() {
            return appOpenAd != null && wasLoadedWithin(4L);
        }

        public final void loadAd(Context context) {
            try {
                // Guards against overlapping loads and against replacing an ad that is still
                // fresh.
                if (isLoadingAd || isAdAvailable()) {
                    return;
                }
                SharedPreferences preferences = context.getSharedPreferences("IDDetails", Context.MODE_PRIVATE);
                // A stored appopenid takes precedence over the ID passed to the constructor.
                String appid = preferences.getString("appopenid", appOpenAdId);
                Log.e("#APpID", appid);
                // Set before the load and cleared in both callbacks, so a failed load does not
                // block later attempts.
                isLoadingAd = true;
                AppOpenAd.load(
                        context,
                        appid,
                        new AdRequest.Builder().build(),
                        new AppOpenAd.AppOpenAdLoadCallback() {
                            @Override
                            public void onAdLoaded(AppOpenAd ad) {
                                setAppOpenAd(AppOpenAdManager.this, ad);
                                setLoadingAd(AppOpenAdManager.this, false);
                                // Stamped when the load succeeds, which starts the four-hour
                                // window checked by isAdAvailable.
                                setLoadTime(AppOpenAdManager.this, new Date().getTime());
                                Log.e("#00AppOpenAdManager", "onAdLoaded1.");
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // A failed load leaves any earlier ad and its loadTime unchanged.
                                setLoadingAd(AppOpenAdManager.this, false);
                                Log.e("#00AppOpenAdManager",
                                        "onAdFailedToLoad2: " + loadAdError.getMessage());
                            }
                        });
            }catch (Exception e){
                e.printStackTrace();
            }



        }

        public final void showAdNow(final Activity activity) {
            Log.e("#00showwww", "showwww");

            // Keep track of the activity in which you want to show the app open ad.
            setCurrentActivity(activity);

            // Show the ad with an empty completion callback.
            showAdInternal(activity, new OnAdCompleteListener() {
                @Override
                public void onComplete() {
                }
            });
        }

        /** Inner method to actually show ad */
        public final void showAdInternal(final Activity activity, final OnAdCompleteListener onAdCompleteListener) {
            // isShowingAd is set to true just before show and reset when the ad is dismissed or
            // fails to show, so only a call while an ad is on screen returns here.
            if (isShowingAd) {
                Log.e("#00AppOpenAdManager", "The app open ad is already showing.");
                return;
            }
            // With no fresh ad, the listener fires immediately so the caller is not left waiting,
            // and a load starts for the next request.
            if (!isAdAvailable()) {
                Log.e("#00AppOpenAdManager", "The app open ad is not ready yet.");
                onAdCompleteListener.onComplete();
                loadAd(activity);
                return;
            }

            Log.e("#00AppOpenAdManager", "Will show ad.");
            // The callback is set anew on every show, binding this request's listener and
            // activity.
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // After a dismissal no new load starts here; the next show request finds no
                    // ad, completes at once and starts the load.
                    setAppOpenAd(AppOpenAdManager.this, null);
                    setShowingAd(AppOpenAdManager.this, false);
                    Log.e("#00AppOpenAdManager", "onAdDismissedFullScreenContent.");

                    onAdCompleteListener.onComplete();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Dismissal and failure both drop the ad, so one loaded AppOpenAd is shown at
                    // most once.
                    setAppOpenAd(AppOpenAdManager.this, null);
                    setShowingAd(AppOpenAdManager.this, false);
                    Log.e("#00AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());

                    onAdCompleteListener.onComplete();
                    // After a failed show a reload starts at once, with the activity as context.
                    loadAdFor(AppOpenAdManager.this, activity);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.e("#00AppOpenAdManager", "onAdShowedFullScreenContent.");
                }
            });

            // Set before show() so that isShowingAd is already true for any activity started while
            // the ad appears.
            isShowingAd = true;
            appOpenAd.show(activity);
        }

        public final boolean wasLoadedWithin(long numHours) {
            // Worked example for four hours: the limit is 4 × 3,600,000 = 14,400,000 ms, so an ad
            // loaded 13,000,000 ms ago passes and one loaded exactly 14,400,000 ms ago does not.
            long dateDifference = new Date().getTime() - loadTime;
            long numMilliSecondsPerHour = 3600000L;
            return dateDifference < numHours * numMilliSecondsPerHour;
        }
    }
    public static void startApp(Context context) {

        // The shared end point of both config paths.
        initAds(context);
    }


    /**
     * Failed requests reach the retry dialog through here.
     */
    public static void showLoadError() {

        showLoadFailDialog();

    }
    public static int getFailCount() {
        return failCount;
    }

    /**
     * Like the other setters here, it returns the value it stores.
     */
    public static int setFailCount(int failCount) {
        MyAppControl.failCount = failCount;
        return failCount;
    }

    public static int incrementFailCount() {
        // Returns the count from before the increment.
        return failCount++;
    }
    public static boolean isCustomAdReady() {
        return isCustomAdReady;
    }


    public static void showLoadFailDialog() {
        Log.e("#00cssddddd", "dsasasa");
        // The dialog is built on currentActivity, so it depends on a screen being recorded when a
        // request fails.
        AppUtils.showDialog(currentActivity, R.layout.airplane_dilog_loadfail, new AppUtils.DialogCallback() {
            @Override
            public void onShow(AlertDialog dialog) {
                dialog.findViewById(R.id.btappOk).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Worked trace: the first press makes adCounter 1 and refetches; the
                        // second makes it 2, resets it to 0 and does not refetch; the third
                        // refetches again.
                        nextAdCounter();
                        // baseUrl and the default service are rebuilt on every press, including
                        // the presses that do not refetch.
                        baseUrl = stringFromJNI();
                        apiService = ApiClient.getDefault().create(ApiService.class);
                        if (getAdCounter() == 2) {
                            Log.e("#inner", String.valueOf(getAdCounter()));
                            setAdCounter(0);
                            shouldShowAd = true;
                            if (isCustomAdReady()) {
                                return;
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, 5000);
                        } else {
                            refetchConfig();
                        }


                    }
                });


            }
        });
    }

    /**
     * When the manager does not exist yet, the listener is called at once, as when no ad is
     * ready, and the config chain is restarted.
     */
    public void showAppOpenAd(Activity activity, final OnAdCompleteListener onAdCompleteListener) {
        Log.e("#00shppppp", "ashowww");
        if (appOpenAdManager != null) {
            // Records the caller's screen before showing, as showAdNow does.
            currentActivity = activity;
            AppOpenAdManager.showAdWithCallback(appOpenAdManager, activity, onAdCompleteListener);
        }else {
            onAdCompleteListener.onComplete();
            // Runs without a network check, unlike onStart, which restarts the chain only when
            // online.
            baseUrl = stringFromJNI();
            Log.e("#BASE_URL_recall", stringFromJNI());
            apiService = ApiClient.getDefault().create(ApiService.class);
            checkForUpdate();
        }
    }

    /** Native Function */
    public native static String stringFromJNI();
    /** Completion listener interface */
    public interface OnAdCompleteListener {
        /**
         * Called once per show request when no ad is ready, or after the ad is dismissed or fails
         * to show; never called when an ad is already on screen.
         */
        void onComplete();
    }
}
