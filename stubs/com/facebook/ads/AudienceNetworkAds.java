/*
 * Only records the context passed.
 */
package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Audience Network's initialiser: remembers that it ran and contacts no server.
 */
public class AudienceNetworkAds {
    public static Context initializedWith;

    public static void initialize(Context context) {
        initializedWith = context;
    }
}
