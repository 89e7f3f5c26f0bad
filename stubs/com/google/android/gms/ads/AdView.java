/*
 * Shows fixed text, loads nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's banner: a placeholder strip like the Audience Network stand-in, in
 * its own colour.
 */
public class AdView extends com.facebook.ads.AdView {

    public AdView(Context context) {
        super(context, "AdMob banner", 0xFF34A853);
    }
}
