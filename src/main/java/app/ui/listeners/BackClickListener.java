/*
 * Click handler that moves the activity's xWebviewDetails web view one step back in its history.
 */
package app.ui.listeners;

import android.view.View;

import com.apps.srashtasoft.browserapp.activity.MainActivity;

public class BackClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When there is no back history, the click does nothing.
        if (activity.xWebviewDetails.canGoBack()) {
            activity.xWebviewDetails.goBack();
        }
    }
}
