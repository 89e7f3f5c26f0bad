/*
 * Shows fixed text instead of loading an Audience Network banner.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for Audience Network's banner: a plain placeholder strip, no network.
 */
public class AdView extends TextView {

    public AdView(Context context) {
        this(context, "Audience Network banner", 0xFF3B5998);
    }

    /** A placeholder with its own words and colour. */
    protected AdView(Context context, String text, int colour) {
        super(context);
        setText(text);
        setTextColor(Color.WHITE);
        setBackgroundColor(colour);
        setGravity(Gravity.CENTER);
        setMinHeight(120);
    }
}
