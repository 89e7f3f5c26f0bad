/*
 * Shows a dialog that a tap dismisses, rather than loading an ad.
 */
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for Audience Network's full-screen ad: a full-screen placeholder that a tap closes.
 */
public class InterstitialAd extends Dialog {

    public InterstitialAd(Context context) {
        this(context, "Audience Network ad - tap to close", 0xFF3B5998);
    }

    /** A placeholder with its own words and colour. */
    protected InterstitialAd(Context context, String text, int colour) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> dismiss());
        setContentView(view);
    }
}
