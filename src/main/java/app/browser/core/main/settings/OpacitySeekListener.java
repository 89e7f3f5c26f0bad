/*
 * A seek bar listener for OpacityClickListener's dialog that passes each progress level to
 * MainActivity.setNavigationAlpha; the touch callbacks do nothing.
 */
package app.browser.core.main.settings;

import android.widget.SeekBar;

import com.apps.srashtasoft.browserapp.activity.MainActivity;

/**
 * Moving the seek bar sets the alpha of MainActivity's navigation, in tenths.
 */
public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final OpacitySettings settings;
    public final MainActivity activity;

    public OpacitySeekListener(OpacitySettings settings, MainActivity activity) {
        this.settings = settings;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so progress set from code also changes the alpha; in the test,
        // setProgress(4) gives an alpha of 0.4.
        activity.setNavigationAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
