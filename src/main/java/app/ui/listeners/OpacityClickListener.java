/*
 * A click handler that opens a titleless, cancelable dialog holding a seek bar set to
 * MainActivity's current navigationAlpha. The dialog's OpacitySeekListener applies each new level
 * to the activity. Every click builds a new dialog and a new listener, and nothing is kept between
 * clicks.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;

import com.allinonenews.live_news_app.all_in_one_news.R;
import com.apps.srashtasoft.browserapp.activity.MainActivity;

import app.browser.core.main.settings.OpacitySeekListener;
import app.browser.core.main.settings.OpacitySettings;

public class OpacityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpacityClickListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // A new OpacitySettings is created on each click and handed only to this dialog's seek
        // listener.
        OpacitySettings opacitySettings = new OpacitySettings();

        // Read at click time, so the bar starts at whatever alpha earlier dialogs left behind.
        int navigationAlpha = activity.navigationAlpha;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.seek_bar_view);

        final Window dialogWindow = dialog.getWindow();
        // The dialog spans the full width, with its height fitted to the seek bar layout.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Works only after setContentView, since the seek bar comes from that layout.
        SeekBar seekBar = dialog.findViewById(R.id.seekbar);
        // The seek bar starts at navigationAlpha.
        seekBar.setProgress(navigationAlpha);
        // The listener is attached after setProgress, so setting the start level does not call
        // setNavigationAlpha.
        seekBar.setOnSeekBarChangeListener(new OpacitySeekListener(opacitySettings, activity));
        dialog.show();
    }
}
