package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;

import com.allinonenews.live_news_app.all_in_one_news.R;
import com.apps.srashtasoft.browserapp.activity.MainActivity;

import app.browser.core.main.settings.FontSizeSeekListener;
import app.browser.core.main.settings.FontSizeSettings;

public class FontSizeClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FontSizeClickListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // A new FontSizeSettings is created on each click and handed only to this dialog's seek
        // listener.
        FontSizeSettings fontSizeSettings = new FontSizeSettings();

        int myNum = activity.navigationAlpha;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.seek_bar_view);

        final Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Works only after setContentView, since the seek bar comes from that layout.
        SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.seekbar);
        // The seek bar starts at navigationAlpha.
        seekBar.setProgress(myNum);
        seekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(fontSizeSettings, activity));
        dialog.show();
    }
}
