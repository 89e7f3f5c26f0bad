/*
 * Robolectric test that finds the launcher activity through the package manager's launch intent
 * instead of naming it, then fully starts it. It checks that the launcher is MainActivity, that
 * the web view and horizontal view are in place, and that the URL string resource has been loaded.
 */
package com.apps.srashtasoft.browserapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.allinonenews.live_news_app.all_in_one_news.R;
import com.apps.srashtasoft.browserapp.activity.MainActivity;

import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher does: the manifest's application, then its launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensMainScreenOnTheSite() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("00000000-0000-0000-0000-000000000000", OneSignal.appId);

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the merged manifest, so the cast below fails if some other activity
        // becomes the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and visible, so the first page load has been
        // requested before the asserts run.
        MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();

        assertNotNull(activity.xWebviewDetails);
        assertNotNull(activity.xHotrizontal);
        assertEquals(context.getString(R.string.URL), shadowOf(activity.xWebviewDetails).getLastLoadedUrl());
    }
}
