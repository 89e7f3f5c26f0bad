package app.browser.core.main.settings;

/**
 * State of one opacity dialog: the level that its seek bar last set.
 */
public class FontSizeSettings {
    public int alpha;
}
