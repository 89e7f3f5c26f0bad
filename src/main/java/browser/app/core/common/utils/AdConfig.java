/*
 * Static, process-wide ad settings: AdHelper reads the two platform numbers, and tests overwrite
 * the click counts before driving taps.
 */
package browser.app.core.common.utils;

/**
 * Ad settings that MainActivity reads from its string resources at start.
 */
public class AdConfig {
    public static int activeBannerPlatform;
    public static int activeFullScreenPlatform;
    public static int fbBannerClicks;
    public static int firstTimeShowClick;
    public static int secondTimeShowClick;
    public static int everyTimeShowClick;
}
