/*
 * Robolectric tests for NoInternateActivity's settings and recheck buttons, and for the
 * ExitFragmentDialog that its back key shows. The dialog's rating, share, no and yes controls are
 * driven directly. listing is the app's own store path built from its package name, which the
 * rating and share actions are expected to use.
 */
package com.apps.srashtasoft.browserapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.apps.srashtasoft.browserapp.dialog.ExitFragmentDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The no-internet screen and the exit dialog that its back key shows.
 */
@RunWith(RobolectricTestRunner.class)
public class NoInternateActivityTest {
    private NoInternateActivity screen;
    private String listing;

    @Before
    public void start() {
        screen = Robolectric.buildActivity(NoInternateActivity.class).setup().get();
        listing = "play.google.com/store/apps/details?id=" + screen.getPackageName();
    }

    private ExitFragmentDialog openExitDialog() {
        // The dialog is shown through the fragment manager, so the main looper is drained before
        // the dialog is looked up by its tag.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return (ExitFragmentDialog) screen.getSupportFragmentManager().findFragmentByTag("Tag");
    }

    @Test
    public void settingsOpensWifiAndRecheckReturnsOnlyOnceOnline() {
        screen.imgOpenSetting.performClick();
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());

        ConnectivityManager manager = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default network is saved so it can be restored after going offline.
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        screen.imgRecheck.performClick();
        // While offline, the recheck leaves the screen open.
        assertFalse(screen.isFinishing());

        shadowOf(manager).setActiveNetworkInfo(network);
        screen.imgRecheck.performClick();
        // MainActivityTest feeds this same result code and TAG extra back to MainActivity, which
        // then loads the site.
        assertEquals(102, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("TAG", false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backShowsExitDialogAndKeepsScreen() {
        assertTrue(openExitDialog().getDialog().isShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void ratingOpensStoreListingOrItsPlainLink() {
        openExitDialog().ratingBar.setRating(4);
        // Without activity checks every start succeeds, so this is the first intent the dialog
        // starts: the https listing with &hl=en appended.
        assertEquals("https://" + listing + "&hl=en", shadowOf(screen).getNextStartedActivity().getDataString());

        Intent plain = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + listing));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Listing";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(plain, store);
        // checkActivities makes starting an unresolved intent throw, so only the plain http intent
        // registered above can start. Since it is the one recorded, the dialog falls back to it.
        shadowOf(screen.getApplication()).checkActivities(true);
        openExitDialog().ratingBar.setRating(5);
        assertEquals("http://" + listing, shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareNoAndYesCloseTheDialog() {
        openExitDialog().txt_share.performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        // The share goes through a chooser, so the real intent sits in the chooser's EXTRA_INTENT.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://" + listing + "\n\n", share.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(shown.isShowing());

        openExitDialog().xTvCancel.performClick();
        // The no button closes the dialog but keeps the screen open, while yes below also finishes
        // the screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());

        openExitDialog().txt_yes.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(screen.isFinishing());
    }
}
