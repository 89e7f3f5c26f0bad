/*
 * Shows one web site full-screen in a WebView, with a floating menu, a top or bottom banner strip,
 * interstitial ads, and support for downloads, image picking, location, microphone and fullscreen
 * video. onCreate binds the views and wires the click listeners. It then either calls setUpWebView
 * or opens the offline screen, and loads the ad thresholds into AdConfig. setUpWebView configures
 * the WebView and installs the WebViewClient and the inner ChromeClient. Work that needs a runtime
 * permission or another screen keeps its pending state in fields. It is finished in
 * onRequestPermissionsResult or onActivityResult, keyed by request codes 100, 101 and 102. Touches
 * on the page feed counters in onTouch, which decide when AdHelper shows ads.
 */
package com.apps.srashtasoft.browserapp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allinonenews.live_news_app.all_in_one_news.R;
import com.apps.srashtasoft.browserapp.dialog.ExitFragmentDialog;

import ads.manager.display.helper.AdHelper;
import app.ui.listeners.BackClickListener;
import app.ui.listeners.OpacityClickListener;
import app.ui.listeners.OpenUrlClickListener;
import app.ui.listeners.PageActionClickListener;
import app.ui.listeners.ReloadClickListener;
import app.ui.listeners.ToggleClickListener;
import browser.app.core.common.utils.AdConfig;
import browser.app.core.common.utils.NetworkUtils;

import im.delight.android.webview.AdvancedWebView;

import java.util.List;

/**
 * The activity is its own listener for the menu icon's rotation animations and for touches on the
 * WebView, so those callbacks read and change the same menuOpen flag and click counters directly.
 */
public class MainActivity extends AppCompatActivity implements Animation.AnimationListener, View.OnTouchListener {

    @BindView(R.id.xPbLoader)
    public ProgressBar xPbLoader;
    /**
     * The single WebView that all navigation goes through: setUpWebView, the back key, onPause and
     * the clients all act on this field.
     */
    public AdvancedWebView xWebviewDetails;
    @BindView(R.id.xReload)
    public ImageView xReload;
    @BindView(R.id.xHome)
    public ImageButton xHome;
    @BindView(R.id.xOpacity)
    public ImageView xOpacity;
    @BindView(R.id.reload)
    public TextView reload;
    @BindView(R.id.xBack)
    public ImageButton xBack;
    @BindView(R.id.xSwap)
    public ImageView xSwap;
    @BindView(R.id.xLLNavigation)
    public LinearLayout xLLNavigation;
    @BindView(R.id.xImg)
    public ImageView xImg;
    @BindView(R.id.xll)
    public LinearLayout xll;
    @BindView(R.id.xRlMenu)
    public RelativeLayout xRlMenu;
    /**
     * These rotate the menu icon between 0 and 45 degrees. Both report back to this activity, so
     * the menu buttons only change visibility in onAnimationEnd, after the rotation completes.
     */
    public RotateAnimation showAnimation, hideAnimation;
    /**
     * menuOpen is flipped by the xll click and read by onAnimationEnd and setControlsVisible.
     * firstPageLoad and firstPageFinish make their branches run once. noInternetShown stops a
     * second offline screen from stacking while one is open. exitTapAllowed gates the exit dialog.
     * The last three flags are the stages of the interstitial schedule in onTouch.
     */
    public boolean menuOpen = false, firstPageLoad = true, noInternetShown = false,
            firstPageFinish = true,
            exitTapAllowed = true, navigationOnLeft = false, firstFullScreenPending = true, fullScreenArmed = false, secondFullScreenArmed = false;
    @BindView(R.id.xLlAdView)
    public LinearLayout xLlAdViewBottom;
    @BindView(R.id.xLlAdViewTop)
    public LinearLayout xLlAdViewTop;
    @BindView(R.id.xErrorView)
    public LinearLayout xErrorView;
    @BindView(R.id.xBtnReload)
    public LinearLayout xBtnReload;
    @BindView(R.id.top_view)
    public View top_view;
    @BindView(R.id.bottom_view)
    public View bottom_view;
    @BindView(R.id.xPbWebLoader)
    public ProgressBar xPbWebLoader;
    public LinearLayout xAdViewLayout;
    public LinearLayout xHotrizontal;
    /**
     * Holds whichever of the top or bottom ad strips onCreate or onActivityResult chose;
     * AdHelper.showBanner and setControlsVisible both act on it, so it must be set before the
     * first page finishes.
     */
    public LinearLayout adLayout;
    /**
     * currentUrl starts as R.string.URL and follows each in-app navigation and finished page; it
     * is what gets reloaded after the offline screen returns. downloadUrl and downloadFileName
     * hold a download while the storage permission is being asked for.
     */
    public String currentUrl = "", geolocationOrigin = "", downloadUrl, downloadFileName;
    /**
     * navigationAlpha is on a 0 to 10 scale (10 means opaque); the two counters count finger-downs
     * on the WebView for the banner and interstitial schedules.
     */
    public int navigationAlpha = 10, bannerClicks = 0, fullScreenClicks = 0;
    /**
     * These three hold pending WebView callbacks until a permission dialog or the image picker
     * answers; each is completed in onRequestPermissionsResult or onActivityResult.
     */
    public GeolocationPermissions.Callback geolocationCallback;
    public PermissionRequest permissionRequest;
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Pins the navigation bar and the menu icons to the same parent edge. The opposite rule is
     * removed each time, because with both left and right alignment a RelativeLayout child
     * stretches across the parent. Setting the params back makes the layout apply the changed
     * rules.
     */
    public static void alignNavigation(MainActivity mainActivity, boolean alignLeft) {
        RelativeLayout.LayoutParams layoutParamsNavigation = (RelativeLayout.LayoutParams) mainActivity.xLLNavigation.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsMenuIcons = (RelativeLayout.LayoutParams) mainActivity.xRlMenu.getLayoutParams();

        if (alignLeft) {
            layoutParamsNavigation.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParamsMenuIcons.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParamsNavigation.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParamsMenuIcons.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            layoutParamsNavigation.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParamsMenuIcons.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParamsNavigation.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParamsMenuIcons.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        mainActivity.xLLNavigation.setLayoutParams(layoutParamsNavigation);
        mainActivity.xRlMenu.setLayoutParams(layoutParamsMenuIcons);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView and come before any use of the annotated fields,
        // which stay null until this call.
        ButterKnife.bind(this);

        xPbLoader.setVisibility(View.VISIBLE);
        xHome.setOnClickListener(new OpenUrlClickListener(this));
        xBtnReload.setOnClickListener(new ReloadClickListener(this));
        xReload.setOnClickListener(new PageActionClickListener(this));
        xOpacity.setOnClickListener(new OpacityClickListener(this));
        xBack.setOnClickListener(new BackClickListener(this));
        xSwap.setOnClickListener(new ToggleClickListener(this));

        // When offline at start, no WebView setup happens here. Code 102 brings control back to
        // onActivityResult, which loads currentUrl (assigned below, before that result can arrive)
        // and picks the ad strip.
        if (NetworkUtils.isOnline(this)) {
            setUpWebView(getResources().getString(R.string.URL));

            // BANNER_BOTTOM "0" selects the bottom strip and any other value the top one.
            // BANNER_SIZE_FIX "0" makes the chosen strip wrap its content instead of keeping its
            // layout height.
            if (getResources().getString(R.string.BANNER_BOTTOM).equals("0")) {
                if (getResources().getString(R.string.BANNER_SIZE_FIX).equals("0")) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) xLlAdViewBottom.getLayoutParams();
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }
                adLayout = xLlAdViewBottom;
                bottom_view.setVisibility(View.VISIBLE);
                xLlAdViewTop.setVisibility(View.GONE);
                bottom_view.setBackgroundColor(Color.BLACK);
                top_view.setVisibility(View.GONE);
            } else {
                if (getResources().getString(R.string.BANNER_SIZE_FIX).equals("0")) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) xLlAdViewTop.getLayoutParams();
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }
                adLayout = xLlAdViewTop;
                bottom_view.setVisibility(View.GONE);
                top_view.setVisibility(View.VISIBLE);
                top_view.setBackgroundColor(Color.BLACK);
                xAdViewLayout.setVisibility(View.GONE);
            }

        } else {
            Intent noInternateIntent = new Intent(this, NoInternateActivity.class);
            noInternateIntent.putExtra("FROM_MAIN_SCREEN", true);
            startActivityForResult(noInternateIntent, 102);
        }

        // These resources must hold plain integers, or Integer.parseInt throws
        // NumberFormatException during startup. The values land in static AdConfig fields that
        // onTouch compares against.
        AdConfig.activeBannerPlatform = Integer.parseInt(getResources().getString(R.string.ACTIVE_BANNER_PLATFORM));
        AdConfig.activeFullScreenPlatform = Integer.parseInt(getResources().getString(R.string.ACTIVE_FULL_SCREEN_PLATFORM));
        AdConfig.fbBannerClicks = Integer.parseInt(getResources().getString(R.string.FB_BANNER_CLICKS));
        AdConfig.firstTimeShowClick = Integer.parseInt(getResources().getString(R.string.FIRST_TIME_SHOW_CLICK));
        AdConfig.secondTimeShowClick = Integer.parseInt(getResources().getString(R.string.SECOND_TIME_SHOW_CLICK));
        AdConfig.everyTimeShowClick = Integer.parseInt(getResources().getString(R.string.EVERY_TIME_SHOW_CLICK));
        currentUrl = getResources().getString(R.string.URL);
        // The pivot is the icon's centre (0.5 of its own width and height). setFillAfter keeps the
        // end angle, so the icon stays turned at 45 degrees while the menu is open.
        showAnimation = new RotateAnimation(
                0.0f, 45.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);


        hideAnimation = new RotateAnimation(
                45.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        showAnimation.setDuration(300);
        showAnimation.setFillAfter(true);
        hideAnimation.setDuration(300);
        hideAnimation.setFillAfter(true);

        showAnimation.setAnimationListener(this);


        hideAnimation.setAnimationListener(this);

        // menuOpen flips at once, but the buttons appear or disappear only when the animation
        // ends. A second tap during the 300 ms rotation starts the reverse animation from 45 or 0
        // degrees.
        xll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!menuOpen) {

                    menuOpen = true;
                    xImg.startAnimation(showAnimation);

                } else {
                    menuOpen = false;
                    xImg.startAnimation(hideAnimation);

                }

            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each request asks for exactly one permission, so only the first grant result is checked;
        // an empty array (a cancelled request) counts as denied.
        if (requestCode == 100) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The two booleans allow location for this origin without asking the WebView to
                // remember the choice.
                geolocationCallback.invoke(geolocationOrigin, true, false);
                Toast.makeText(MainActivity.this, "make sure your device gps location is on.", Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(MainActivity.this, " Allow Location Permission", Toast.LENGTH_LONG).show();


        }
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Repeats the enqueue from the download listener, using the URL and file name
                // saved before the permission dialog. The file goes to the public Downloads
                // folder, with a notification that stays after completion.
                Uri uri = Uri.parse(downloadUrl);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFileName);
                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                downloadManager.enqueue(request);
                Toast.makeText(MainActivity.this, "file downloading", Toast.LENGTH_LONG).show();
                downloadUrl = "";


            } else
                Toast.makeText(MainActivity.this, " Allow  permission to download file.", Toast.LENGTH_LONG).show();


        }
        // Code 102 here is the microphone request made in ChromeClient.onPermissionRequest; the
        // stored WebView request is granted all its resources or denied.
        if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                permissionRequest.grant(permissionRequest.getResources());
            else
                permissionRequest.deny();
        }


    }

    /**
     * Re-runs the full setUpWebView, so each call installs fresh clients and listeners before
     * loading the given URL.
     */
    public static void loadUrlFor(MainActivity mainActivity, String url) {

        mainActivity.setUpWebView(url);

    }

    /**
     * Keeps the WebView's callback until the picker returns to onActivityResult with code 101;
     * only images are offered, whatever the page's chooser parameters asked for.
     */
    public void openFileChooser(ValueCallback<Uri[]> uploadMsg) {
        filePathCallback = uploadMsg;

        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(i, "Select Picture"), 101);

    }

    /**
     * setInitialScale(1), together with the wide viewport and overview mode, makes a page open
     * zoomed out to fit the screen width. Zoom controls stay off, and JavaScript and DOM storage
     * are on for every page.
     */
    public final void setUpWebView(String url) {
        System.out.println("## setWebView() method call");
        xWebviewDetails.getSettings().setJavaScriptEnabled(true);
        xWebviewDetails.getSettings().setLoadsImagesAutomatically(true);
        xWebviewDetails.setInitialScale(1);
        xWebviewDetails.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        xWebviewDetails.getSettings().setLoadWithOverviewMode(true);
        xWebviewDetails.getSettings().setUseWideViewPort(true);
        xWebviewDetails.getSettings().setBuiltInZoomControls(false);
        xWebviewDetails.getSettings().setDisplayZoomControls(false);

        xWebviewDetails.getSettings().setDomStorageEnabled(true);
        xWebviewDetails.getSettings().setAllowFileAccess(true);
        xWebviewDetails.getSettings().setSavePassword(true);
        xWebviewDetails.getSettings().setAppCacheEnabled(true);
        xWebviewDetails.getSettings().setDomStorageEnabled(true);

        xWebviewDetails.getSettings().setGeolocationEnabled(true);
        // Location data for web pages is kept under the app's private files directory.
        xWebviewDetails.getSettings().setGeolocationDatabasePath(getFilesDir().getPath());

        xWebviewDetails.setVerticalScrollBarEnabled(false);

        // The file name is guessed from the URL, the Content-Disposition header and the MIME type.
        // Without the storage permission, this only asks for it with code 101; the saved fields
        // let onRequestPermissionsResult enqueue the download later.
        xWebviewDetails.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                downloadUrl = url;
                downloadFileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                boolean grantResult = false;
                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                } else {
                    grantResult = true;
                }
                if (grantResult) {
                    Uri uri = Uri.parse(url);
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFileName);
                    DownloadManager downloadManager = (DownloadManager) MainActivity.this.getSystemService(Context.DOWNLOAD_SERVICE);
                    downloadManager.enqueue(request);
                    Toast.makeText(MainActivity.this, "file downloading", Toast.LENGTH_LONG).show();
                }

            }
        });

        xWebviewDetails.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!NetworkUtils.isOnline(MainActivity.this)) {
                    // While offline, taps on links do nothing more than open the offline screen
                    // once; the flag is reset when that screen returns in onActivityResult.
                    if (!noInternetShown) {
                        noInternetShown = true;
                        Intent noInternateIntent = new Intent(MainActivity.this, NoInternateActivity.class);
                        noInternateIntent.putExtra("FROM_MAIN_SCREEN", true);
                        startActivityForResult(noInternateIntent, 102);

                    }
                } else if (!url.startsWith("http")) {
                    try {
                        // Any scheme other than http or https is passed to the system, for example
                        // tel: or mailto:. If no app takes it, the exception is printed and the
                        // page stays as it is.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                } else if (url.contains("play.google.com/store")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Opens the store link as a separate task that keeps no history. If that
                    // launch finds no handler, a plain view intent is tried.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url)));
                    }

                } else if (url.contains("whatsapp")) {
                    // Scans the installed applications for the com.whatsapp package. Links with
                    // "api.whatsapp" are passed on as a view intent, while any other link
                    // containing "whatsapp" just launches that app.
                    boolean installed = false;
                    List<ApplicationInfo> listApps = getPackageManager().getInstalledApplications(0);
                    for (int i = 0; i < listApps.size(); i++) {
                        if (listApps.get(i).packageName.equalsIgnoreCase("com.whatsapp")) {
                            installed = true;
                            break;
                        }
                    }

                    Intent intent;

                    if (installed) {
                        if (url.contains("api.whatsapp")) {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        } else {
                            intent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                        }
                        startActivity(intent);
                    } else {
                        Toast.makeText(MainActivity.this, " Whatsapp App Not Installed." , Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Only the first in-app navigation forces the page loader visible here; later
                    // loads rely on onPageStarted.
                    if (firstPageLoad){
                        System.out.println("## shouldOverrideUrlLoading URL : " + url);
                        firstPageLoad = false;
                        xPbWebLoader.setVisibility(View.VISIBLE);
                    }
                    // Loading the URL here (and not returning false) is what keeps currentUrl in
                    // step with every link the user follows.
                    xWebviewDetails.loadUrl(url);
                    currentUrl = url;
                }
                return true;
            }

            // Hides the loader as soon as the new page is first drawn, which can be well before
            // onPageFinished.
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                System.out.println("## onPageCommitVisible URL : " + url);
                xPbWebLoader.setVisibility(View.GONE);
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                System.out.println("## onPageFinished URL = " + url);
                xPbWebLoader.setVisibility(View.GONE);
                // Clears any fullscreen window flag and shows the WebView on every finished page.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                xWebviewDetails.setVisibility(View.VISIBLE);
                currentUrl = url;
                // On the first finished page only, the startup spinner goes and the menu button
                // appears. The banner loads unless ACTIVE_BANNER_PLATFORM is "3", which hides
                // every ad strip instead.
                if (firstPageFinish) {

                    firstPageFinish = false;
                    xPbLoader.setVisibility(View.GONE);
                    xll.setVisibility(View.VISIBLE);

                    if (getResources().getString(R.string.ACTIVE_BANNER_PLATFORM).equals("3")) {
                        bottom_view.setVisibility(View.GONE);
                        xLlAdViewTop.setVisibility(View.GONE);
                        top_view.setVisibility(View.GONE);
                        xAdViewLayout.setVisibility(View.GONE);
                    } else {
                        AdHelper.showBanner(MainActivity.this, adLayout);
                    }
                }


            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("## onPageStarted URL : " + url);
                // Hides an error left over from an earlier load, so it is not drawn over the new
                // page.
                xErrorView.setVisibility(View.GONE);
                xPbWebLoader.setVisibility(View.VISIBLE);

            }

            // This variant also fires for failing sub-resources such as images, so it only stops
            // the loader and does not show the error view.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                System.out.println("## Error : " + error.toString());
                super.onReceivedError(view, request, error);
                Log.d("WebError", error.toString());
                xPbWebLoader.setVisibility(View.GONE);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                System.out.println("## Error : " + error.toString());
                // Leaves the handler to the default WebViewClient behaviour; no decision on the
                // certificate is made here.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                System.out.println("## Error123 : " + description.toString());

                super.onReceivedError(view, errorCode, description, failingUrl);
                xPbWebLoader.setVisibility(View.GONE);
                // The older error callback reports failures of the main page, so here the error
                // view with its reload button is shown.
                xErrorView.setVisibility(View.VISIBLE);
            }

        });

        // The touch listener is set last, so every finger-down on the page reaches onTouch for ad
        // counting.
        xWebviewDetails.setWebChromeClient(new ChromeClient());
        xWebviewDetails.loadUrl(url);
        xWebviewDetails.setOnTouchListener(this);
    }

    /**
     * Keeps the origin and callback until onRequestPermissionsResult answers code 100.
     */
    public void storeGeolocationRequest(String origin, GeolocationPermissions.Callback callback) {

        geolocationOrigin = origin;
        geolocationCallback = callback;

    }

    /**
     * true hides the ad strip and menu, and false brings them back; ChromeClient passes true while
     * fullscreen video is shown. With the menu closed only the xll button is toggled; with it
     * open, the navigation bar and menu icons are.
     */
    public void setControlsVisible(boolean visible) {
        if (visible) {
            adLayout.setVisibility(View.GONE);
            if (!menuOpen) {
                xll.setVisibility(View.GONE);
            } else {
                xLLNavigation.setVisibility(View.GONE);
                xRlMenu.setVisibility(View.GONE);
            }
        } else {
            adLayout.setVisibility(View.VISIBLE);
            if (!menuOpen) {
                xll.setVisibility(View.VISIBLE);
            } else {
                xLLNavigation.setVisibility(View.VISIBLE);
                xRlMenu.setVisibility(View.VISIBLE);
            }

        }

    }

    public void setNavigationAlpha(int currentAlpha) {
        this.navigationAlpha = currentAlpha;
        // Maps the 0 to 10 scale to a 0.0 to 1.0 alpha; for example 7 becomes 0.7, and the default
        // of 10 is fully opaque.
        float alpha = (float) ((navigationAlpha * 1.0) / 10);
        xLLNavigation.setAlpha(alpha);
        xRlMenu.setAlpha(alpha);
    }

    public void setLoaderProgress(int currentPageLoadingProgress) {
        // Receives the 0 to 100 progress that ChromeClient.onProgressChanged reports.
        xPbWebLoader.setProgress(currentPageLoadingProgress);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The WebView expects exactly one answer per chooser, so the callback always gets a value
        // and is then cleared. A cancelled pick, or data without a data string, delivers null.
        if (requestCode == 101) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                Uri[] results = null;
                if (resultCode == Activity.RESULT_OK) {
                    // A result with no pending callback is ignored.
                    if (filePathCallback == null) {
                        return;
                    }
                    if (intent == null) {
                        if (filePathCallback != null) {
                            results = new Uri[]{Uri.parse("")};
                        }
                    } else {
                        String dataString = intent.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
                filePathCallback.onReceiveValue(results);
                filePathCallback = null;
            }

        }
        // Returning from the offline screen with any result code reloads currentUrl through a full
        // setUpWebView and picks the ad strip as onCreate does, but without the BANNER_SIZE_FIX
        // height change.
        if (requestCode == 102) {
            noInternetShown = false;
            setUpWebView(currentUrl);
            if (getResources().getString(R.string.BANNER_BOTTOM).equals("0")) {
                adLayout = xLlAdViewBottom;
                bottom_view.setVisibility(View.VISIBLE);
                xLlAdViewTop.setVisibility(View.GONE);
                bottom_view.setBackgroundColor(Color.BLACK);
                top_view.setVisibility(View.GONE);
            } else {
                adLayout = xLlAdViewTop;
                bottom_view.setVisibility(View.GONE);
                top_view.setVisibility(View.VISIBLE);
                top_view.setBackgroundColor(Color.BLACK);
                xAdViewLayout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Runs after either rotation. INVISIBLE (not GONE) keeps the hidden buttons' space, so the
     * menu's layout does not jump.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (menuOpen) {
            xReload.setVisibility(View.VISIBLE);
            xHome.setVisibility(View.VISIBLE);
            xSwap.setVisibility(View.VISIBLE);
        } else {
            xReload.setVisibility(View.INVISIBLE);
            xSwap.setVisibility(View.INVISIBLE);
            xHome.setVisibility(View.INVISIBLE);
        }
        xLLNavigation.setVisibility(menuOpen ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("##  onDestroy ");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history; only at its start does it lead to the exit
        // dialog.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (xWebviewDetails.canGoBack()) {
                        xWebviewDetails.goBack();

                    } else {
                        // On a back press with exitTapAllowed true, the timer starts and the
                        // dialog below is shown. The timer's ticks come later through its handler
                        // and set the flag false, so further presses within 3 seconds show nothing
                        // until onFinish sets it true again.
                        if (exitTapAllowed) {
                            CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {

                                public void onTick(long millisUntilFinished) {

                                    exitTapAllowed = false;

                                }

                                public void onFinish() {

                                    exitTapAllowed = true;

                                }
                            };

                            countDownTimer.start();
                        }

                        if (exitTapAllowed) {
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            ExitFragmentDialog exitFragmentDialog = new ExitFragmentDialog();
                            exitFragmentDialog.show(fragmentManager, "Tag");
                        }
                    }
                    // Consuming the back key keeps the default handling from finishing the
                    // activity.
                    return true;

                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPause() {
        super.onPause();
        System.out.println("##  onPause");
        // The WebView's own onPause is called after the activity's.
        xWebviewDetails.onPause();
        // Resume the web view again right after pausing it.
        new Thread(){
            @Override public void run(){
                runOnUiThread(new Runnable(){
                    public void run(){
                        xWebviewDetails.onResume();
                    }
                });
            }
        }.start();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Always returns false, so the WebView still gets every touch for scrolling and link clicks;
     * only ACTION_DOWN is counted.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Count taps to decide when banner and full-screen ads are shown.
            bannerClicks++;
            System.out.println("##bannerClick " + bannerClicks);
            // The banner reloads when the count equals fbBannerClicks and the platform is 1 or 2.
            // On other platforms the counter is never reset, grows past the threshold and never
            // matches again.
            if (bannerClicks == AdConfig.fbBannerClicks) {
                if (AdConfig.activeBannerPlatform == 1 || AdConfig.activeBannerPlatform == 2) {
                    bannerClicks = 0;
                    AdHelper.showBanner(this, adLayout);

                }
            }

            fullScreenClicks++;
            System.out.println("##fullScreenClicks " + fullScreenClicks);

            // The schedule runs in stages. For example, with thresholds 3, 5 and 4, the 3rd tap
            // ends stage one, then 5 more taps end stage two; each resets the count and shows an
            // ad with false. After that, every 4th tap shows an ad with true. Taps that match no
            // stage return without resetting.
            if (fullScreenClicks == AdConfig.firstTimeShowClick && firstFullScreenPending) {

                firstFullScreenPending = false;
                fullScreenArmed = true;

            } else if (fullScreenClicks == AdConfig.secondTimeShowClick && fullScreenArmed) {

                fullScreenArmed = false;
                secondFullScreenArmed = true;

            } else if (fullScreenClicks == AdConfig.everyTimeShowClick && secondFullScreenArmed) {
                AdHelper.showFullScreenAd(MainActivity.this, true);
                fullScreenClicks = 0;
                return false;
            } else {
                return false;
            }
            // Reached only from the first two stages, which fall through to here after arming the
            // next stage.
            fullScreenClicks = 0;
            AdHelper.showFullScreenAd(MainActivity.this, false);
        }

        return false;
    }

    /**
     * Bridges WebView events to the activity: file choosing, load progress, microphone and
     * location permission, and fullscreen video. It keeps the window state needed to undo a
     * fullscreen view.
     */
    public class ChromeClient extends WebChromeClient {
        /**
         * originalOrientation and originalSystemUiVisibility are captured in onShowCustomView and
         * restored in onHideCustomView. currentPageUrl is refreshed on every progress update.
         */
        public int originalOrientation = 0;
        public int originalSystemUiVisibility;

        public WebChromeClient.CustomViewCallback customViewCallback;
        public Context context = MainActivity.this;
        public View customView;
        public String currentPageUrl;

        /**
         * Returning true tells the WebView the callback will be answered, which happens in
         * onActivityResult.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            MainActivity.this.openFileChooser(filePathCallback);
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            setLoaderProgress(newProgress);
            currentPageUrl = view.getUrl();
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            Activity activity = MainActivity.this;
            if (activity == null) {
                return null;
            }
            return BitmapFactory.decodeResource(activity.getApplicationContext().getResources(), R.attr.buttonSize);
        }

        /**
         * Undoes onShowCustomView in reverse. It removes the video view from the decor view,
         * restores the saved UI flags and orientation, tells the WebView the view is gone, and
         * brings the ads and menu back. It depends on customViewCallback set by a prior show.
         */
        @Override
        public void onHideCustomView() {
            ((FrameLayout) MainActivity.this.getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            MainActivity.this.getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
            MainActivity.this.setRequestedOrientation(this.originalOrientation);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
            setControlsVisible(false);

        }

        /**
         * A second show while a view is already up hides the current one instead of stacking.
         * Otherwise the video view is added over the whole decor view. Immersive flags hide the
         * status and navigation bars, and the ads and menu are hidden.
         */
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {

            if (currentPageUrl.contains("https://www.instagram.com/")) {
                this.originalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            this.originalSystemUiVisibility = MainActivity.this.getWindow().getDecorView().getSystemUiVisibility();
            this.originalOrientation = MainActivity.this.getRequestedOrientation();
            this.customViewCallback = callback;
            ((FrameLayout) MainActivity.this.getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            MainActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
            setControlsVisible(true);

        }

        /**
         * The request is stored first, so onRequestPermissionsResult can answer it for code 102.
         * Only a request whose first resource names audio capture is acted on: it is granted at
         * once if RECORD_AUDIO is already held, or it waits for the permission dialog.
         */
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            permissionRequest = request;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (request.getResources().length > 0) {
                    if (request.getResources()[0].contains("AUDIO_CAPTURE")) {
                        boolean grantResult = false;
                        if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions((Activity) this.context, new String[]{Manifest.permission.RECORD_AUDIO}, 102);
                        } else {
                            grantResult = true;
                        }
                        if (grantResult) {
                            permissionRequest.grant(request.getResources());
                        }


                    }
                }
            }

        }

        /**
         * With fine location already granted, the page is allowed at once. Otherwise the runtime
         * permission is requested with code 100, and the origin and callback are stored for
         * onRequestPermissionsResult to answer.
         */
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

            boolean grantResult = false;
            if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) this.context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
            } else {
                grantResult = true;
            }

            if (grantResult) {

                callback.invoke(origin, true, false);

            } else {
                storeGeolocationRequest(origin, callback);
            }
        }
    }
}
