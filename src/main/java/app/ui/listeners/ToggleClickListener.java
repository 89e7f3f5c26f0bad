/*
 * Click handler that flips which side the activity's navigation sits on and applies the new side.
 */
package app.ui.listeners;

import android.view.View;

import com.apps.srashtasoft.browserapp.activity.MainActivity;

public class ToggleClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // The flag is stored on the activity first, so alignNavigation and later clicks both see
        // the flipped value; each click alternates between true and false.
        activity.navigationOnLeft = !activity.navigationOnLeft;
        MainActivity.alignNavigation(activity, activity.navigationOnLeft);
    }
}
