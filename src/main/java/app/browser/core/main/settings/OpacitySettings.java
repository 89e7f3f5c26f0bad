package app.browser.core.main.settings;

/**
 * State of one opacity dialog that its OpacitySeekListener needs: none, since the seek bar
 * reports each level itself.
 */
public class OpacitySettings {
}
