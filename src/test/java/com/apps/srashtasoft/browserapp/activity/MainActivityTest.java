/*
 * Robolectric tests that drive MainActivity through the clients its web view registers, the views
 * it exposes as fields, and the permission and activity results it receives. They check what the
 * activity loads, shows and starts. Each test begins from a fully set-up activity that is online.
 * Tests that need a different starting state change the shadows and build a second activity. Tests
 * that depend on the page being shown call onPageFinished first.
 */
package com.apps.srashtasoft.browserapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.allinonenews.live_news_app.all_in_one_news.R;

import browser.app.core.common.utils.AdConfig;
import im.delight.android.webview.AdvancedWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * start() sets these before every test: the activity, its web view, the view and chrome
     * clients read back from the shadow web view, and the URL string resource that the app loads
     * first.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private AdvancedWebView webView;
    private WebViewClient client;
    private WebChromeClient chrome;
    private String site;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        webView = activity.xWebviewDetails;
        client = shadowOf(webView).getWebViewClient();
        chrome = shadowOf(webView).getWebChromeClient();
        site = activity.getString(R.string.URL);
    }

    private String lastLoaded() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    /**
     * Ad settings are stored as integer strings in resources, and the tests compare AdConfig
     * against the parsed value.
     */
    private int setting(int id) {
        return Integer.parseInt(activity.getString(id));
    }

    private void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what NetworkUtils.isOnline reports as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    private void idle() {
        // Runs the tasks already posted to the main looper, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pressBack() {
        // Only ACTION_DOWN is sent, and the idle afterwards runs anything the back handling posts.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private Intent nextStarted() {
        // Takes the next recorded started intent off the shadow's list, or returns null when none
        // is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void onlineStartLoadsSiteAndShowsBannerAfterFirstPage() {
        assertEquals(site, lastLoaded());
        assertSame(activity.xLlAdViewBottom, activity.adLayout);
        assertEquals(View.GONE, activity.xLlAdViewTop.getVisibility());
        assertEquals(setting(R.string.ACTIVE_BANNER_PLATFORM), AdConfig.activeBannerPlatform);
        assertEquals(setting(R.string.ACTIVE_FULL_SCREEN_PLATFORM), AdConfig.activeFullScreenPlatform);
        assertEquals(setting(R.string.FB_BANNER_CLICKS), AdConfig.fbBannerClicks);
        assertEquals(setting(R.string.FIRST_TIME_SHOW_CLICK), AdConfig.firstTimeShowClick);
        assertEquals(setting(R.string.SECOND_TIME_SHOW_CLICK), AdConfig.secondTimeShowClick);
        assertEquals(setting(R.string.EVERY_TIME_SHOW_CLICK), AdConfig.everyTimeShowClick);
        // No banner exists until the first page has finished.
        assertEquals(0, activity.adLayout.getChildCount());

        client.onPageFinished(webView, site);

        assertEquals(View.GONE, activity.xPbLoader.getVisibility());
        assertEquals(View.VISIBLE, activity.xll.getVisibility());
        // An AdMob view as child 0 means the banner platform resource is expected to be 1.
        assertTrue(activity.adLayout.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void offlineStartOpensNoInternetScreenThenLoadsOnReturn() {
        // The activity from start() has already loaded online, so a second one is built after the
        // network is cleared.
        goOffline();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = activity.xWebviewDetails;

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(102, request.requestCode);
        assertEquals(NoInternateActivity.class.getName(), request.intent.getComponent().getClassName());
        assertNull(lastLoaded());

        // 102 is passed as the result code, the same code NoInternateActivity sets once it is back
        // online, and TAG true makes the activity load the site.
        shadowOf(activity).receiveResult(request.intent, 102, new Intent().putExtra("TAG", true));

        assertEquals(site, lastLoaded());
        assertSame(activity.xLlAdViewBottom, activity.adLayout);
    }

    @Test
    public void linksOpenWhereTheyBelong() {
        // A web link is loaded in place and reported as handled by returning true.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.com/page"));
        assertEquals("https://example.com/page", lastLoaded());
        assertEquals("https://example.com/page", activity.currentUrl);

        client.shouldOverrideUrlLoading(webView, "mailto:news@example.com");
        assertEquals(Uri.parse("mailto:news@example.com"), nextStarted().getData());

        client.shouldOverrideUrlLoading(webView, "https://play.google.com/store/apps/details?id=x");
        Intent store = nextStarted();
        assertEquals("https://play.google.com/store/apps/details?id=x", store.getDataString());
        // Store links open in a new document task.
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_DOCUMENT) != 0);

        String chat = "https://api.whatsapp.com/send?phone=1";
        client.shouldOverrideUrlLoading(webView, chat);
        assertEquals(" Whatsapp App Not Installed.", ShadowToast.getTextOfLatestToast());
        // Without the com.whatsapp package installed, the link shows a toast and starts nothing.
        assertNull(nextStarted());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        // Registering the package with the shadow package manager is enough for the activity to
        // start the link.
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        client.shouldOverrideUrlLoading(webView, chat);
        assertEquals(chat, nextStarted().getDataString());
        // Links opened outside the web view leave currentUrl at the last web page.
        assertEquals("https://example.com/page", activity.currentUrl);
    }

    @Test
    public void offlineLinkOpensNoInternetScreenOnce() {
        goOffline();
        client.shouldOverrideUrlLoading(webView, "https://example.com/a");
        // No result has come back for the first link, so the second must not open the screen
        // again.
        client.shouldOverrideUrlLoading(webView, "https://example.com/b");

        assertEquals(102, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // Neither link is loaded, so the last load is still the start page.
        assertEquals(site, lastLoaded());
    }

    @Test
    public void loadersFollowThePage() {
        // The error view is shown by hand to check that a new page start hides it.
        activity.xErrorView.setVisibility(View.VISIBLE);
        client.onPageStarted(webView, site, null);
        assertEquals(View.VISIBLE, activity.xPbWebLoader.getVisibility());
        assertEquals(View.GONE, activity.xErrorView.getVisibility());

        chrome.onProgressChanged(webView, 40);
        assertEquals(40, activity.xPbWebLoader.getProgress());

        client.onPageFinished(webView, site);
        assertEquals(View.GONE, activity.xPbWebLoader.getVisibility());

        client.onPageStarted(webView, site, null);
        // An error after a page start also hides the loader, just as a finish does.
        client.onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", site);
        assertEquals(View.GONE, activity.xPbWebLoader.getVisibility());
    }

    @Test
    public void failedPageShowsErrorViewWhoseButtonReloads() {
        activity.currentUrl = "https://example.com/failed";
        // currentUrl is set first, so the test can check that the reload uses it rather than the
        // start page.
        client.onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", activity.currentUrl);
        assertEquals(View.VISIBLE, activity.xErrorView.getVisibility());

        activity.xBtnReload.performClick();

        // A reload click also restyles the button, with accent-coloured text and the round white
        // background.
        assertEquals(activity.getColor(R.color.colorAccent), activity.reload.getCurrentTextColor());
        assertEquals(R.drawable.round_white_bg, shadowOf(activity.xBtnReload.getBackground()).getCreatedFromResId());
        assertEquals("https://example.com/failed", lastLoaded());
    }

    @Test
    public void toggleOpensAndClosesMenu() {
        // The page is finished first so that xll is shown, as it would be before a user could tap
        // it.
        client.onPageFinished(webView, site);

        activity.xll.performClick();
        // 400 ms of simulated time lets the menu's delayed changes finish before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(activity.menuOpen);
        for (View shown : new View[]{activity.xReload, activity.xHome, activity.xSwap, activity.xLLNavigation}) {
            assertEquals(View.VISIBLE, shown.getVisibility());
        }

        activity.xll.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(activity.menuOpen);
        // Closed items become INVISIBLE rather than GONE, so they keep their place in the layout.
        assertEquals(View.INVISIBLE, activity.xHome.getVisibility());
        assertEquals(View.INVISIBLE, activity.xLLNavigation.getVisibility());
    }

    @Test
    public void menuButtonsDoTheirJobs() {
        activity.currentUrl = "https://example.com/current";
        activity.xReload.performClick();
        assertEquals("https://example.com/current", lastLoaded());

        activity.xHome.performClick();
        assertEquals(site, lastLoaded());

        activity.xBack.performClick();
        // With no history to go back to, the back button does not call goBack.
        assertEquals(0, shadowOf(webView).getGoBackInvocations());
        shadowOf(webView).setCanGoBack(true);
        activity.xBack.performClick();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());

        // The params are read once, before the clicks, so the asserts hold only if the swap edits
        // these same objects.
        RelativeLayout.LayoutParams navigation = (RelativeLayout.LayoutParams) activity.xLLNavigation.getLayoutParams();
        RelativeLayout.LayoutParams menu = (RelativeLayout.LayoutParams) activity.xRlMenu.getLayoutParams();
        activity.xSwap.performClick();
        // The first swap moves the navigation and menu to the left and clears the menu's right
        // rule; the second swap moves the navigation back to the right.
        assertEquals(RelativeLayout.TRUE, navigation.getRule(RelativeLayout.ALIGN_PARENT_LEFT));
        assertEquals(RelativeLayout.TRUE, menu.getRule(RelativeLayout.ALIGN_PARENT_LEFT));
        assertEquals(0, menu.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        activity.xSwap.performClick();
        assertEquals(RelativeLayout.TRUE, navigation.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        assertEquals(0, navigation.getRule(RelativeLayout.ALIGN_PARENT_LEFT));
    }

    @Test
    public void opacityDialogSetsNavigationAlpha() {
        activity.xOpacity.performClick();
        SeekBar seekBar = ShadowDialog.getLatestDialog().findViewById(R.id.seekbar);
        assertEquals(activity.navigationAlpha, seekBar.getProgress());

        // setProgress from code reaches OpacitySeekListener, and level 4 becomes an alpha of 0.4
        // on both the navigation and the menu.
        seekBar.setProgress(4);

        assertEquals(0.4f, activity.xLLNavigation.getAlpha(), 0.001f);
        assertEquals(0.4f, activity.xRlMenu.getAlpha(), 0.001f);
    }

    @Test
    public void backGoesBackElseShowsExitDialogNotAgainWithinThreeSeconds() {
        shadowOf(webView).setCanGoBack(true);
        pressBack();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        // Going back in history shows no exit dialog.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        shadowOf(webView).setCanGoBack(false);
        pressBack();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // getShownDialogs keeps every dialog ever shown, so the counts below add up across
        // presses.
        ShadowDialog.getLatestDialog().dismiss();

        pressBack();
        // A second press within three seconds shows nothing new.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // After three seconds of simulated time, a press shows the dialog again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        pressBack();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Counts only AdMob full-screen ads among all the dialogs shown so far, so the expected counts
     * rely on the full-screen platform resource being 1.
     */
    private int fullScreenAds() {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof com.google.android.gms.ads.InterstitialAd) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void tapsBringBannerAndFullScreenAds() {
        // These values overwrite what the activity read at setup, so they apply only to the taps
        // below; the next setup reads the resources again.
        AdConfig.activeBannerPlatform = 2;
        AdConfig.fbBannerClicks = 2;
        AdConfig.firstTimeShowClick = 2;
        AdConfig.secondTimeShowClick = 1;
        AdConfig.everyTimeShowClick = 3;

        // The first ad comes after 2 taps, the second 1 tap later, and then one every 3 taps. The
        // running count after taps 1 to 6 is therefore 0, 1, 2, 2, 2, 3.
        int[] adsAfterTap = {0, 1, 2, 2, 2, 3};
        for (int tap = 0; tap < adsAfterTap.length; tap++) {
            View banner = activity.adLayout.getChildAt(0);
            // Each touch-down on the web view counts as one tap.
            webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            assertEquals(adsAfterTap[tap], fullScreenAds());
            // With fbBannerClicks set to 2, the banner is replaced on every second tap (taps 2, 4
            // and 6), which shows as a changed child 0.
            assertEquals(tap % 2 == 1, activity.adLayout.getChildAt(0) != banner);
        }
        // The replacements use platform 2, so the last banner is a com.facebook.ads view.
        assertTrue(activity.adLayout.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void downloadAsksForStorageThenQueuesTheFile() {
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        shadowOf(webView).getDownloadListener().onDownloadStart("https://example.com/a.pdf", "agent", "", "application/pdf", 10);
        // Without storage permission, the download waits and permission request 101 is sent.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(0, shadowOf(downloads).getRequestCount());

        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        activity.onRequestPermissionsResult(101, storage, new int[]{PackageManager.PERMISSION_DENIED});
        // A denial shows a toast and queues nothing.
        assertEquals(" Allow  permission to download file.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(downloads).getRequestCount());

        // The grant is recorded on the shadow application before the result arrives, as the system
        // would do.
        shadowOf(activity.getApplication()).grantPermissions(storage);
        activity.onRequestPermissionsResult(101, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The file is saved under the last path segment of the URL.
        assertEquals("a.pdf", savedAs(downloads, 0));

        // With the permission already held, a new download is queued at once, without another
        // request.
        shadowOf(webView).getDownloadListener().onDownloadStart("https://example.com/b.pdf", "agent", "", "application/pdf", 10);
        assertEquals(2, shadowOf(downloads).getRequestCount());
        assertEquals("b.pdf", savedAs(downloads, 1));
        assertEquals("file downloading", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Queue ids are 0 and 1 in the order the downloads were requested, and the last segment of the
     * destination is the file name.
     */
    private String savedAs(DownloadManager downloads, long id) {
        return shadowOf(shadowOf(downloads).getRequest(id)).getDestination().getLastPathSegment();
    }

    @Test
    public void locationPromptIsGrantedOnceLocationIsAllowed() {
        List<String> granted = new ArrayList<>();
        chrome.onGeolocationPermissionsShowPrompt("https://maps.example.com", (origin, allow, retain) -> granted.add(origin));
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        // The page's callback is not answered until the location permission result arrives.
        assertTrue(granted.isEmpty());

        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("https://maps.example.com", granted.get(0));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Once the app holds the permission, the prompt is answered immediately.
        chrome.onGeolocationPermissionsShowPrompt("https://other.example.com", (origin, allow, retain) -> granted.add(origin));
        assertEquals("https://other.example.com", granted.get(1));
    }

    @Test
    public void microphoneRequestIsGrantedOnlyWithRecordAudio() {
        List<String> granted = new ArrayList<>();
        PermissionRequest request = new PermissionRequest() {
            public Uri getOrigin() {
                return Uri.parse(site);
            }

            public String[] getResources() {
                return new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE};
            }

            public void grant(String[] resources) {
                granted.add(resources[0]);
            }

            public void deny() {
                granted.add("denied");
            }
        };
        chrome.onPermissionRequest(request);
        assertTrue(granted.isEmpty());
        // Permission code 102 is used here for RECORD_AUDIO, separately from the no-internet
        // screen's activity request.
        assertEquals(102, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] audio = {Manifest.permission.RECORD_AUDIO};
        assertEquals(audio[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(102, audio, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("denied", granted.get(0));

        // A later granted result still reaches the same page request, so the request is kept after
        // a denial.
        activity.onRequestPermissionsResult(102, audio, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(PermissionRequest.RESOURCE_AUDIO_CAPTURE, granted.get(1));

        shadowOf(activity.getApplication()).grantPermissions(audio);
        chrome.onPermissionRequest(request);
        // With RECORD_AUDIO held, the request is granted immediately.
        assertEquals(PermissionRequest.RESOURCE_AUDIO_CAPTURE, granted.get(2));
    }

    @Test
    public void fileChooserHandsPickedImageOrNullToThePage() {
        List<Uri[]> results = new ArrayList<>();
        chrome.onShowFileChooser(webView, results::add, null);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, pick.requestCode);
        assertEquals("image/*", pick.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());

        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        // RESULT_OK with data hands the page a one-element array holding that URI.
        assertEquals(Uri.parse("content://media/7"), results.get(0)[0]);

        chrome.onShowFileChooser(webView, results::add, null);
        pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        // A cancelled pick hands the page null instead of an empty array.
        assertNull(results.get(1));
    }

    @Test
    public void fullScreenVideoCoversScreenAndHidesControls() {
        client.onPageFinished(webView, site);
        // A finished page and full progress make the ad layout and xll visible, so the asserts
        // below really test the hiding.
        chrome.onProgressChanged(webView, 100);
        View video = new View(activity);
        boolean[] hidden = {false};

        chrome.onShowCustomView(video, () -> hidden[0] = true);
        // The video is placed on the window's decor view at full height.
        assertSame(activity.getWindow().getDecorView(), video.getParent());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.getLayoutParams().height);
        assertEquals(View.GONE, activity.adLayout.getVisibility());
        assertEquals(View.GONE, activity.xll.getVisibility());

        chrome.onHideCustomView();
        assertNull(video.getParent());
        // Hiding removes the view, calls the page's callback and shows the ad layout and xll
        // again.
        assertTrue(hidden[0]);
        assertEquals(View.VISIBLE, activity.adLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.xll.getVisibility());
    }

    @Test
    public void pausePausesWebViewAndResumesItAgain() throws InterruptedException {
        controller.pause();
        assertTrue(shadowOf(webView).wasOnPauseCalled());
        // The controller never requests a resume. The loop waits up to 100 × 20 ms = 2 s of real
        // time for the web view to resume anyway, draining the main looper after each sleep.
        for (int wait = 0; wait < 100 && !shadowOf(webView).wasOnResumeCalled(); wait++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(shadowOf(webView).wasOnResumeCalled());
    }
}
