package com.apps.srashtasoft.browserapp.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.allinonenews.live_news_app.all_in_one_news.R;
import com.facebook.ads.AudienceNetworkAds;

import app.browser.core.main.network.AppSslSocketFactory;
import d.c.b.a.g.a.l20;
import d.d.u1;

import javax.net.ssl.HttpsURLConnection;

/**
 * Startup setup: builds and stores the notification builder, reads its keys from manifest
 * meta-data, then starts ads and installs the default HTTPS socket factory.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();


         // OneSignal Initialization
        u1.h builder = u1.f(this);
        builder.i = false;
        builder.j = u1.p.Notification;
        builder.g = true;

        // When u1.I.i is already set, the earlier j value replaces the Notification default
        // assigned above.
        if (u1.I.i) {
            builder.j = u1.I.j;
        }


        u1.I= builder;

        u1.h current = u1.I;
        Context context = current.a;

        // The builder keeps no Context after this, so only the local copy below is used.
        current.a = null;


        Context context2= context;

            // Any failure here, including a manifest with no meta-data bundle, is printed and
            // startup goes on.
            try {
                Bundle m = context2.getPackageManager().getApplicationInfo(context2.getPackageName(), PackageManager.GET_META_DATA).metaData;

                String string = m.getString("onesignal_google_project_number");
                String googleProjectNumber = string;
                // The first four characters are dropped, so "abcd1234" becomes "1234"; values of
                // four characters or fewer pass through unchanged.
                if (string != null && string.length() > 4) {
                    googleProjectNumber = string.substring(4);
                }

                String appId = m.getString("onesignal_app_id");

                u1.n channelSetting = u1.I.b;

                u1.o channelPriority = u1.I.c;

                u1.a(context2, googleProjectNumber, appId);

            } catch (Throwable t) {
                t.printStackTrace();
            }

        final String ADMOB_APP_ID = getResources().getString(R.string.ADMOB_APP_ID);
        l20.a().a(this, ADMOB_APP_ID);
        try {
            // Only HttpsURLConnection instances created after this call use the new factory;
            // connections opened earlier keep the old default.
            HttpsURLConnection.setDefaultSSLSocketFactory(new AppSslSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A failure here is printed and does not stop startup.
            AudienceNetworkAds.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
