/*
 * Click handler that restyles the reload button with the round white background and accent text
 * colour, then sets up the web view again on the activity's currentUrl.
 */
package app.ui.listeners;

import android.view.View;

import com.allinonenews.live_news_app.all_in_one_news.R;
import com.apps.srashtasoft.browserapp.activity.MainActivity;

public class ReloadClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ReloadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.xBtnReload.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.round_white_bg));
        activity.reload.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        // currentUrl is read at click time, not when the listener was built.
        activity.setUpWebView(activity.currentUrl);
    }
}
