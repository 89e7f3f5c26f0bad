/*
 * Exit dialog fragment that lets the user rate, share, cancel or leave the app. onCreateDialog
 * builds a titleless dialog with a transparent window. onCreateView inflates dialog_alert and
 * binds its views through ButterKnife, and the rating bar listener is attached only after that,
 * since ratingBar is null until binding. Any rating change opens the app's Play Store page, and
 * the share, no and yes text views reach onViewClicked through the binding class.
 */
package com.apps.srashtasoft.browserapp.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.allinonenews.live_news_app.all_in_one_news.R;

public class ExitFragmentDialog extends DialogFragment implements RatingBar.OnRatingBarChangeListener {

    public RatingBar ratingBar;
    public TextView txt_share;
    public TextView xTvCancel;
    public TextView txt_yes;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog gets an empty layout here; DialogFragment later sets the view returned by
        // onCreateView as the dialog's content.
        RelativeLayout contentLayout = new RelativeLayout(getActivity());
        contentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentLayout);
        // The transparent background removes the default window frame, so only the inflated
        // layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.dialog_alert, container, false);
        ButterKnife.bind(this, v);
        ratingBar.setOnRatingBarChangeListener(this);
        return v;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // This runs on any change, whatever the rating value or fromUser, so every star count
        // opens the store page.
        ExitFragmentDialog.launchPlayStore(this,getActivity());
    }

    public static void launchPlayStore(ExitFragmentDialog exitFragmentDialog, Context context) {
        exitFragmentDialog.openPlayStoreListing(context);
    }

    public final void openPlayStoreListing(Context context) {
        // Builds the https store URL from the package name plus an English-language hl parameter.
        Uri uri = Uri.parse(new StringBuilder().append("https://play.google.com/store/apps/details?id=").append(context.getPackageName()).append("&hl=en").toString());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // These flags open the store in a separate task and keep it out of the activity history.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // If nothing handles the https link, this retries with the plain http URL without hl;
            // a second ActivityNotFoundException is not caught and propagates.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(new StringBuilder().append("http://play.google.com/store/apps/details?id=").append(context.getPackageName()).toString())));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_share:
                Context context=getActivity();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "World News");
                // The shared text is the app's store link followed by two newlines.
                String shareText = "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n\n";
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                context.startActivity(Intent.createChooser(intent, "choose one"));
                dismiss();
                break;
            // Cancel only closes the dialog.
            case R.id.txt_no:
                dismiss();
                break;
            case R.id.txt_yes:
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity; dismiss still runs afterwards.
                ActivityCompat.finishAffinity(getActivity());
                dismiss();
                break;
        }
    }
}
