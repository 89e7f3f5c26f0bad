/*
 * Adds a banner, or shows a full-screen ad, for whichever platform number AdConfig holds at the
 * moment of the call. A new ad object is built on every call, and nothing is kept between calls.
 */
package ads.manager.display.helper;

import android.view.View;
import android.widget.LinearLayout;

import com.apps.srashtasoft.browserapp.activity.MainActivity;

import browser.app.core.common.utils.AdConfig;

/**
 * Shows the ads of the platforms that AdConfig names: 1 is AdMob, 2 is Audience Network.
 */
public class AdHelper {

    /**
     * Puts a new banner of the active banner platform into the layout and shows it.
     */
    public static void showBanner(MainActivity activity, LinearLayout layout) {
        View banner;
        if (AdConfig.activeBannerPlatform == 1) {
            banner = new com.google.android.gms.ads.AdView(activity);
        } else if (AdConfig.activeBannerPlatform == 2) {
            banner = new com.facebook.ads.AdView(activity);
        } else {
            // A platform number other than 1 or 2 returns before the layout is touched, so any
            // earlier banner and its visibility stay as they were.
            return;
        }
        // Clearing first keeps at most one child, so each call replaces the banner; the tests spot
        // a new banner by comparing child 0 before and after a tap.
        layout.removeAllViews();
        layout.addView(banner);
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a full-screen ad of the active full-screen platform; repeating is true for the ads
     * that come every EVERY_TIME_SHOW_CLICK taps, which show as the first two do.
     */
    public static void showFullScreenAd(MainActivity activity, boolean repeating) {
        if (AdConfig.activeFullScreenPlatform == 1) {
            new com.google.android.gms.ads.InterstitialAd(activity).show();
        } else if (AdConfig.activeFullScreenPlatform == 2) {
            new com.facebook.ads.InterstitialAd(activity).show();
        }
    }
}
