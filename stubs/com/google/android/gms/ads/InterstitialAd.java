/*
 * Placeholder dialog; loads no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's full-screen ad: a placeholder like the Audience Network stand-in, in
 * its own colour, that a tap closes.
 */
public class InterstitialAd extends com.facebook.ads.InterstitialAd {

    public InterstitialAd(Context context) {
        super(context, "AdMob ad - tap to close", 0xFF34A853);
    }
}
