/*
 * Click handler that sets up the activity's web view again on its currentUrl.
 */
package app.ui.listeners;

import android.view.View;

import com.apps.srashtasoft.browserapp.activity.MainActivity;

public class PageActionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PageActionClickListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
            // currentUrl is read at click time, so the page the activity last recorded is the one
            // loaded.
            activity.setUpWebView(activity.currentUrl);

    }
}
