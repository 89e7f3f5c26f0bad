/*
 * Click handler that loads the URL held in the R.string.URL resource through
 * MainActivity.loadUrlFor, passing the activity it was built with.
 */
package app.ui.listeners;

import android.view.View;

import com.allinonenews.live_news_app.all_in_one_news.R;
import com.apps.srashtasoft.browserapp.activity.MainActivity;

public class OpenUrlClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenUrlClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The URL is read from resources on each click, not cached at construction.
        MainActivity.loadUrlFor(activity, activity.getResources().getString(R.string.URL));
    }
}
