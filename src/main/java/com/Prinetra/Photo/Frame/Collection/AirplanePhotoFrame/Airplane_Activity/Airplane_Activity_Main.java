/*
 * Runs the app's home screen. On creation it checks for an in-app update through the Play Core
 * AppUpdateManager, loads native ads when a network is present, and asks for media or storage
 * permissions. It also requests a category list whose entries fill a horizontal RecyclerView.
 * Button handlers write shared static fields on AppConfig and FrameSelection and then, behind an
 * interstitial, open a frame screen that reads that configuration. The update manager and its
 * install listener exist only when the daily check ran during this creation; onStop detaches the
 * listener and onRestart reattaches it.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import unnamed.Category;
import unnamed.AppSettings;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import unnamed.QuoteLoaderTask;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import androidx.core.content.ContextCompat;
import unnamed.MessageHelper;
import unnamed.CategoryAdapter;
import unnamed.CategoryCallback;
import androidx.core.app.ActivityCompat;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.gms.ads.nativead.NativeAd;
import unnamed.AppConfig;
import unnamed.FrameSelection;
import unnamed.BaseActivity;
import unnamed.AppUtils;
import unnamed.AdController;

/**
 * Implements View.OnClickListener only for the start and my-creation layouts; every other view in
 * onCreate gets its own anonymous listener.
 */
public class Airplane_Activity_Main extends BaseActivity implements View.OnClickListener {

    public static String sharedTitle;
    public RelativeLayout startLayout;
    public RelativeLayout myCreationLayout;
    public LinearLayout errorLayout;
    public AppCompatButton emptyTryButton;
    public RecyclerView recyclerView;
    public CircularProgressBar progressBar;
    public MessageHelper messageHelper;
    public ImageView settingButton;
    /**
     * Matches the request code used by requestStoragePermissions, so onRequestPermissionsResult's
     * check for 1 covers both permission requests.
     */
    public int permissionRequestCode = 1;
    /**
     * Filled with the categories from each successful load and handed to CategoryAdapter; cleared
     * whenever a new load starts.
     */
    public ArrayList<Category> frameList;
    /**
     * Receives the second list from the loader callback; it is cleared and refilled alongside
     * frameList.
     */
    public ArrayList<Category> extraList;

    /**
     * Passed to startUpdateFlowForResult and matched in onActivityResult to pick out the update
     * flow's result.
     */
    private static final int REQUEST_APP_UPDATE = 123;
    /**
     * Stays null unless the once-a-day branch in onCreate ran, which is why installUpdate,
     * completeAppUpdate and onRestart check for null.
     */
    public AppUpdateManager appUpdateManager;
    public InstallStateUpdatedListener installStateListener;

    /**
     * Starts an immediate update when one is available and that type is allowed; otherwise, if an
     * update has already finished downloading, offers the install snackbar. An update that only
     * allows the flexible type and is not yet downloaded leads to no action.
     */
    private void onUpdateAvailable(AppUpdateInfo newUpdate) {
        if (newUpdate.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && newUpdate.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            startUpdateFlow(newUpdate);
        } else if (newUpdate.installStatus() == InstallStatus.DOWNLOADED) {

            showUpdateReadySnackbar();
        }
    }

    private void onInstallStateChanged(InstallState state) {
        // DOWNLOADED shows the persistent install snackbar, and INSTALLED unregisters the listener.
        // Any other status is shown to the user as a long toast.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {

            showUpdateReadySnackbar();
        } else if (state.installStatus() == InstallStatus.INSTALLED) {

            completeAppUpdate();
        } else {
            String message = "InstallStateUpdatedListener: state: " + state.installStatus();
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Snackbar action target; completeUpdate asks Play Core to install the downloaded update,
     * which restarts the app.
     */
    private void installUpdate(View view) {
        if (appUpdateManager != null) {
            appUpdateManager.completeUpdate();
        }
    }

    /**
     * Resets both native retry counters before each fresh load, then dispatches on
     * AdController.nativePlatform: "1" calls loadFbNative, "2" loads with the AdMob native id, "3"
     * with the Ad Manager native id, and "4" marks a custom ad pending and shows it. An unmatched
     * or null value loads nothing. With ads disabled the native container is hidden instead.
     */
    public static void loadNativeAd(final Activity activity) {
        try {
            AdController.nativeAdmobRetries = 0;
            AdController.nativeAdManagerRetries = 0;

            if (AppSettings.getAdsEnabled() == 1) {
                Log.e("#5native_platform", AdController.nativePlatform);

                if (AdController.nativePlatform != null) {
                    if (AdController.nativePlatform.equals("1")) {
                        Log.e("#5nativeAdmob_cnt", String.valueOf(AdController.nativeAdmobRetries));
                        AdController.loadFbNative(activity);
                    } else if (AdController.nativePlatform.equals("2")) {
                        AdController.loadNativeAdmob(activity, AppSettings.getAdmobNativeId());
                    } else if (AdController.nativePlatform.equals("3")) {
                        AdController.loadNativeAdManager(activity, AppSettings.getAdManagerNativeId());
                    } else if (AdController.nativePlatform.equals("4")) {
                        AdController.nativeCustomPending = true;
                        AdController.showNativeAd(activity);
                    }
                    // The background color is applied only when a platform value is set;
                    // parseColor throws on a malformed color string, and the catch below absorbs
                    // that.
                    activity.findViewById(R.id.rlay_native).setBackgroundColor(Color.parseColor(AppSettings.getNativeBackgroundColor()));
                }
            } else {
                activity.findViewById(R.id.rlay_native).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("#catch_ad10", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Unlike isNetworkAvailable, this requires a fully connected network and, when there is none,
     * shows the no-internet dialog as a side effect before returning false. A network that is
     * still connecting therefore passes isNetworkAvailable but fails here.
     */
    public boolean checkInternetConnection() {

        boolean isConnected;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            Log.d("Network", "Connected");
            isConnected = true;
        } else {
            showNoInternetDialog();
            
                Log.d("Network", "Not Connected");
            isConnected = false;
        }
        return isConnected;
    }


    /**
     * Counts a network that is still connecting as available; used by the buttons to decide
     * between navigating and showing the connection dialog.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the layout is inflated into a window
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.airplane_activity_main);
        AppUtils.mainOpened = true;
        // Obtains the analytics instance so the library starts collecting; the returned object is
        // not kept.
        FirebaseAnalytics.getInstance(this);
        Calendar calendar = Calendar.getInstance();
        // The formatted day string is compared to the stored one by plain equality, so the check
        // reruns whenever the formatted text changes, which includes a change of default locale.
        SimpleDateFormat dataFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String strDate = dataFormat.format(calendar.getTime());
        SharedPreferences prefs = getSharedPreferences("Update", Context.MODE_PRIVATE);
        // The default never equals a formatted date, so the first launch always takes the
        // update-check branch.
        String restoredText = prefs.getString("date", "No name defined");
        // Logs at ASSERT priority, using the stored value as the tag and today's string as the
        // message.
        Log.println(Log.ASSERT, restoredText, strDate);
        // Checks for an app update at most once per day.
        if (!restoredText.equals(strDate)) {
            // The new date is saved before the check runs, so a check that fails is not retried
            // until the day string changes.
            SharedPreferences.Editor editor = getSharedPreferences("Update", Context.MODE_PRIVATE).edit();
            editor.putString("date", strDate);
            editor.apply();


            appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
            // The listener is registered before update info is requested, so install-state changes
            // during an update flow are reported from the start.
            installStateListener = state -> onInstallStateChanged(state);
            appUpdateManager.registerListener(installStateListener);
            registerUpdateListener();

        }

        // Ad and promo setup runs only with a network present; messageHelper is created here and
        // again further down, so it is always set before the first load.
        if (AppUtils.isNetworkAvailable(Airplane_Activity_Main.this)) {
            messageHelper = new MessageHelper(this);
            AdController.loadPlatformLists(this);
            loadNativeAd(this);
            RelativeLayout relativeLayout = findViewById(R.id.rel_topque);
            ImageView imageView = findViewById(R.id.top_qureka);
            if (AppSettings.getTopQurekaStatus() == 1) {
                relativeLayout.setVisibility(View.VISIBLE);
                AppUtils.showTopQureka(this, imageView);
            } else {
                relativeLayout.setVisibility(View.GONE);
            }
        }
        // Two permission requests can follow each other here: the version-specific set from
        // requestPermissionsIfNeeded, then the fixed requiredPermissions pair if any of them is
        // missing. Both use request code 1.
        requestPermissionsIfNeeded();
        if (!hasAllPermissions(this, requiredPermissions)) {
            ActivityCompat.requestPermissions(this, requiredPermissions, permissionRequestCode);
        }
        settingButton = findViewById(R.id.setting);
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdController.showInterstitial(Airplane_Activity_Main.this, new AdController.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent iGoSet = new Intent(Airplane_Activity_Main.this, Airplane_contact_activity.class);
                        startActivity(iGoSet);
                    }
                });
            }
        });
        emptyTryButton = findViewById(R.id.btn_empty_try);
        emptyTryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the same request as the initial load; loadSubCategories clears the old
                // lists first.
                loadSubCategories("get_subcat_list__4");
            }
        });
        errorLayout = findViewById(R.id.ll_empty);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        // Horizontal, not reversed, so categories scroll sideways in adapter order.
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(horizontalLayoutManagaer);
        frameList = new ArrayList<>();
        extraList = new ArrayList<>();
        progressBar = findViewById(R.id.pb_cat);
        messageHelper = new MessageHelper(this);
        // Static configuration is set before the first load; loadSubCategories writes listMode 2
        // again on each call.
        FrameSelection.index = 0;
        AppConfig.categoryType = 3;
        AppConfig.screenMode = 3;
        AppConfig.listMode = 2;
        loadSubCategories("get_subcat_list__4");

        startLayout = findViewById(R.id.start);
        startLayout.setOnClickListener(this);
        myCreationLayout = findViewById(R.id.llMycreation);
        myCreationLayout.setOnClickListener(this);
        // Offline taps show the connection dialog. Without permission the tap both requests it and
        // opens this app's settings page; otherwise it sets the frame configuration and opens the
        // frame screen after the interstitial closes.
        findViewById(R.id.seeall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    if (!isStoragePermissionGranted(Airplane_Activity_Main.this)) {
                        try {
                            requestPermissionsFor(Airplane_Activity_Main.this);
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            // The permission prompt is asynchronous, so this check runs before the
                            // user answers and reflects the state at the moment of the tap.
                            if (isStoragePermissionGranted(Airplane_Activity_Main.this)) {
                                Log.e("#per1", "per1");

                            }

                        } catch (ActivityNotFoundException e1) {
                            // If the package-specific settings screen cannot be resolved, the
                            // generic application-details action is started without data.
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            startActivity(intent);
                            Log.e("#1234", "abc");

                        }
                    } else {
                        FrameSelection.index = 0;
                        // categoryType differs per button: 3 here, 0 for all categories and 2 for
                        // festivals; the start button leaves it unchanged.
                        AppConfig.categoryType = 3;
                        AppConfig.screenMode = 3;
                        AppConfig.listMode = 2;
                        AdController.showInterstitial(Airplane_Activity_Main.this, new AdController.AdCallback() {
                            @Override
                            public void onComplete() {
                                Intent iGoFrm = new Intent(Airplane_Activity_Main.this, Airplane_frame_activity.class);
                                iGoFrm.putExtra("name", "Upcoming Festival");
                                startActivity(iGoFrm);
                            }
                        });
                    }
                } else {
                    checkInternetConnection();
                }
            }
        });

        findViewById(R.id.all_catrgory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    if (!isStoragePermissionGranted(Airplane_Activity_Main.this)) {
                        try {
                            requestPermissionsFor(Airplane_Activity_Main.this);
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            if (isStoragePermissionGranted(Airplane_Activity_Main.this)) {
                                Log.e("#per1", "per1");


                            }

                        } catch (ActivityNotFoundException e1) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            startActivity(intent);
                            Log.e("#1234", "abc");

                        }
                    } else {
                        FrameSelection.index = 0;
                        AppConfig.categoryType = 0;
                        AppConfig.screenMode = 3;
                        AppConfig.listMode = 2;
                        AdController.showInterstitial(Airplane_Activity_Main.this, new AdController.AdCallback() {
                            @Override
                            public void onComplete() {
                                Intent iGoFrm = new Intent(Airplane_Activity_Main.this, Airplane_frame_activity.class);
                                iGoFrm.putExtra("name", "All Category");
                                startActivity(iGoFrm);
                            }
                        });
                    }
                } else {
                    checkInternetConnection();
                }
            }
        });
        findViewById(R.id.festival_category).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    if (!isStoragePermissionGranted(Airplane_Activity_Main.this)) {
                        try {
                            requestPermissionsFor(Airplane_Activity_Main.this);
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            if (isStoragePermissionGranted(Airplane_Activity_Main.this)) {
                                Log.e("#per1", "per1");


                            }

                        } catch (ActivityNotFoundException e1) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            startActivity(intent);
                            Log.e("#1234", "abc");

                        }
                    } else {
                        FrameSelection.index = 0;
                        AppConfig.categoryType = 2;
                        AppConfig.screenMode = 3;
                        AppConfig.listMode = 2;
                        AdController.showInterstitial(Airplane_Activity_Main.this, new AdController.AdCallback() {
                            @Override
                            public void onComplete() {
                                Intent iGoFrm = new Intent(Airplane_Activity_Main.this, Airplane_frame_activity.class);
                                iGoFrm.putExtra("name", "Festival Category");

                                startActivity(iGoFrm);
                            }
                        });
                    }
                } else {
                    checkInternetConnection();
                }
            }
        });

        gameLayout = findViewById(R.id.lygame);
        promoImageFirst = findViewById(R.id.p1);
        promoImageSecond = findViewById(R.id.p2);
        // The game section is visible only when the flag is exactly 1; any other value hides it.
        if (AppSettings.gameLayoutFlag() == 1) {
            gameLayout.setVisibility(View.VISIBLE);
        } else {
            gameLayout.setVisibility(View.GONE);
        }
        promoImageFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openFirstPromo(Airplane_Activity_Main.this);
            }
        });
        promoImageSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openSecondPromo(Airplane_Activity_Main.this);
            }
        });
    }

    public LinearLayout gameLayout;
    public ImageView promoImageFirst;
    public ImageView promoImageSecond;
    public static ArrayList<Category> getFrameList(Airplane_Activity_Main a) {
        return a.frameList;
    }

    public static ArrayList<Category> getExtraList(Airplane_Activity_Main a) {
        return a.extraList;
    }

    /**
     * Runs only when messageHelper reports a network; otherwise it just makes the list visible.
     * The QuoteLoaderTask calls onStart, then onResult. Result "1" with a response code other than
     * "-1" fills both lists and shows the frames. Response code "-1" shows an unauthorized alert.
     * Any other result shows the error layout with a server message. A thrown exception is logged
     * and the screen is left as it was.
     */
    public final void loadSubCategories(String methodName) {
        try {
            if (messageHelper.isNetworkAvailable()) {
                AppConfig.listMode = 2;
                Log.e("#methodCat", methodName);
                new QuoteLoaderTask(new CategoryCallback() {

                    @Override
                    public void onStart() {
                        recyclerView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        // Clearing here means a retry never shows items from an earlier load next
                        // to new ones.
                        getFrameList(Airplane_Activity_Main.this).clear();
                        getExtraList(Airplane_Activity_Main.this).clear();

                    }

                    @Override
                    public void onResult(String result, String responseCode, String errorMessage, ArrayList<Category> categories, ArrayList<Category> frameArrayList) {
                        // Results that arrive after the activity has started finishing are dropped
                        // so no views are touched.
                        if (!isFinishing()) {
                            if (result.equals("1")) {


                                if (!responseCode.equals("-1")) {

                                    getFrameList(Airplane_Activity_Main.this).addAll(categories);
                                    getExtraList(Airplane_Activity_Main.this).addAll(frameArrayList);

                                    progressBar.setVisibility(View.INVISIBLE);
                                    // showFrames shuffles frameList and builds a new adapter, so
                                    // it must run after the addAll calls above.
                                    setLoadedState(Airplane_Activity_Main.this, Boolean.TRUE);


                                } else {
                                    messageHelper.showAlert(getString(R.string.error_unauth_access), errorMessage);
                                    showRecyclerView();
                                }
                            } else {
                                setLoadedState(Airplane_Activity_Main.this, Boolean.FALSE);

                                messageHelper.showMessage(getString(R.string.err_server));
                                showRecyclerView();
                            }

                            // Every branch ends with the spinner gone, including the error paths
                            // that never hid it.
                            progressBar.setVisibility(View.GONE);

                        }
                    }
                }, messageHelper.buildRequest(methodName, 0, "", "",
                        "",
                        "", "",
                        "", "", "", "", "", "", "", "",
                        "", "", null)).execute();


            } else {
                showRecyclerView();
            }
        } catch (Exception e) {
            Log.e("#excc", e.getMessage());
            e.printStackTrace();
        }

    }


    /**
     * The snackbar stays until the user acts on it or dismisses it; its Install action hands off
     * to installUpdate.
     */
    public final void showUpdateReadySnackbar() {
        Snackbar snackbar = Snackbar.make(
                findViewById(android.R.id.content).getRootView(),
                "New app is ready!",
                Snackbar.LENGTH_INDEFINITE
        );
        snackbar.setAction("Install", view -> installUpdate(view));
        snackbar.setActionTextColor(getResources().getColor(R.color.black));
        snackbar.show();
    }

    /**
     * This only detaches the install listener and leaves the manager in place. onStop calls it
     * too, so install progress is not reported while the activity is stopped; onRestart attaches
     * the listener again.
     */
    public final void completeAppUpdate() {
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
    }

    /**
     * Static wrappers like this one and the next let the anonymous listeners reach the instance's
     * permission methods through an explicit activity reference.
     */
    public static boolean isStoragePermissionGranted(Airplane_Activity_Main a) {
        return a.hasStoragePermissions();
    }

    public static void requestPermissionsFor(Airplane_Activity_Main a) {
        a.requestStoragePermissions();
    }

    /**
     * On API 33 and above it asks for media-image and notification permissions, and below that for
     * external storage write and read. The two entries sit at indexes 0 and 1, which
     * onRequestPermissionsResult reads.
     */
    public final void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.POST_NOTIFICATIONS
                    },
                    1);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    },
                    1);
        }
    }


    /**
     * Routes through showFrames; TRUE shows the shuffled list and FALSE shows the error layout.
     */
    public static void setLoadedState(Airplane_Activity_Main a, Boolean loadedState) {
        a.showFrames(loadedState);
    }

    /**
     * Returns true below API 23, for a null context or a null or empty array, since no runtime
     * check applies then. Otherwise it returns false at the first permission that is not granted.
     */
    public static boolean hasAllPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * On success it shuffles, binds a fresh adapter, asks for permissions again and rechecks the
     * connection, which shows the dialog if offline. On failure both the error layout and the list
     * are made visible.
     */
    public final void showFrames(Boolean showFramez) {
        try {
            if (showFramez) {

                errorLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);


                // The shuffle reorders frameList in place, so each successful load presents the
                // categories in a different order.
                Collections.shuffle(frameList);
                Log.e("#2totalsize", "" + frameList.size());
                CategoryAdapter adapter = new CategoryAdapter(this, frameList, "Release");

                recyclerView.setItemAnimator(new DefaultItemAnimator());

                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(adapter);
                 requestPermissionsIfNeeded();
                  checkInternetConnection();


            } else {
                errorLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);

    }


    /**
     * Uses the immediate type; the outcome comes back through onActivityResult under
     * REQUEST_APP_UPDATE, and a failure to send the intent is only printed.
     */
    public final void startUpdateFlow(AppUpdateInfo newUpdate) {
        try {
            appUpdateManager.startUpdateFlowForResult(newUpdate, AppUpdateType.IMMEDIATE, this, REQUEST_APP_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result that is neither canceled nor OK, such as a failure code, triggers a new
        // update-info query, which can start the immediate flow again; canceled and OK results do
        // nothing further.
        if (requestCode == REQUEST_APP_UPDATE) {
            if (resultCode != Activity.RESULT_CANCELED && resultCode != Activity.RESULT_OK) {
                registerUpdateListener();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // My-creation finishes this activity after starting the next one, so pressing back there
        // does not return to this instance.
        if (id == R.id.llMycreation) {
            AdController.showInterstitial(Airplane_Activity_Main.this, new AdController.AdCallback() {
                @Override
                public void onComplete() {
                    startActivity(new Intent(getApplicationContext(), Airplane_Activity_MyCreation.class));
                    finish();
                }
            });
        } else if (id == R.id.start) {
            // Start follows the same offline and permission handling as the category buttons, but
            // it sets screenMode 2 and listMode 1, copies allFrameSetting, and opens the all-frame
            // screen.
            if (isNetworkAvailable()) {
                if (!hasStoragePermissions()) {
                    try {
                        requestStoragePermissions();
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        if (hasStoragePermissions()) {
                            Log.e("#per1", "per1");
                        }

                    } catch (ActivityNotFoundException e1) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        startActivity(intent);
                        Log.e("#1234", "abc");

                    }
                } else {
                    FrameSelection.index = 0;
                    AppConfig.screenMode = 2;
                    AppConfig.listMode = 1;
                    AppConfig.allFrameSetting = AppSettings.allFrameSetting();
                    AdController.showInterstitial(Airplane_Activity_Main.this, new AdController.AdCallback() {
                        @Override
                        public void onComplete() {
                            Intent iGoFrm = new Intent(Airplane_Activity_Main.this, Airplane_all_frame.class);
                            iGoFrm.putExtra("name", getString(R.string.title));
                            startActivity(iGoFrm);
                        }
                    });
                }
            } else {
                checkInternetConnection();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Only the Ad Manager native ad held statically by AdController is destroyed here, before
        // the superclass tears down the activity.
        NativeAd adResource = AdController.nativeAdManagerAd;
        if (adResource != null) {
            adResource.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; the toast appears when the first two results are both
        // granted, and denial produces no message.
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Granted.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        completeAppUpdate();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The null check skips reattaching on days when the update check did not run during this
        // activity's creation.
        if (appUpdateManager != null) {
            appUpdateManager.registerListener(installStateListener);
        }
    }

    /**
     * Asynchronous: only a successful query reaches onUpdateAvailable, and a failed query is
     * ignored. It needs appUpdateManager to be set, which holds for its callers in onCreate and in
     * onActivityResult after an update flow.
     */
    public final void registerUpdateListener() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(newUpdate -> onUpdateAvailable(newUpdate));
    }

    public final void requestPermissionsIfNeeded() {
        // The version check admits API 22 and above; on those versions it requests the set that
        // hasStoragePermissions checks, whenever any of it is missing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && !hasStoragePermissions()) {
            requestStoragePermissions();
        }
    }
    /**
     * A fixed pair checked in onCreate whatever the API level, unlike hasStoragePermissions, which
     * switches to media and notification permissions on API 33 and above.
     */
    public String[] requiredPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    public Boolean loadedFlag = Boolean.TRUE;
    /**
     * The close button dismisses the dialog and then opens the system wireless settings so the
     * user can enable a connection.
     */
    public void showNoInternetDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setPositiveButton("close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
            }
        });
        builder.create().show();
    }

    /**
     * Checks the same version-specific pair that requestStoragePermissions asks for and returns
     * true only when both permissions are granted.
     */
    public final boolean hasStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int readMediaImagesPermission =
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
            int postNotificationsPermission =
                    ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);


            return readMediaImagesPermission == PackageManager.PERMISSION_GRANTED
                    && postNotificationsPermission == PackageManager.PERMISSION_GRANTED;
        } else {
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED
                    && permissionRead == PackageManager.PERMISSION_GRANTED;

        }
    }

}
