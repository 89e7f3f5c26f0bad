/*
 * Application start-up that configures OneSignal push notifications from manifest meta-data, then
 * starts AdMob, installs AppSslSocketFactory as the default HTTPS socket factory and starts
 * Audience Network. The steps run once in onCreate, in that order. Failures in the OneSignal,
 * socket factory and Audience Network steps are printed and skipped, so start-up goes on.
 */
package com.apps.srashtasoft.browserapp.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.allinonenews.live_news_app.all_in_one_news.R;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

import app.browser.core.main.network.AppSslSocketFactory;

import javax.net.ssl.HttpsURLConnection;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();


         // OneSignal Initialization
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.mDisplayOptionCarryOver = false;
        builder.mDisplayOption = OneSignal.OSInFocusDisplayOption.Notification;
        builder.mUnsubscribeWhenNotificationsAreDisabled = true;

        // When the current builder carries its display option over, it replaces the Notification
        // default assigned above.
        if (OneSignal.mInitBuilder.mDisplayOptionCarryOver) {
            builder.mDisplayOption = OneSignal.mInitBuilder.mDisplayOption;
        }


        // The new builder becomes the shared OneSignal.mInitBuilder, and the code below reads the
        // context back from there.
        OneSignal.mInitBuilder= builder;

        OneSignal.Builder current = OneSignal.mInitBuilder;
        Context context = current.mContext;

        // The context is held in a local before the builder's field is cleared, so init below
        // still receives it.
        current.mContext = null;


            try {
                Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;

                String storedProjectNumber = metaData.getString("onesignal_google_project_number");
                String googleProjectNumber = storedProjectNumber;
                // Only values longer than four characters lose their first four; for example
                // "abcd1234" becomes "1234", while "abcd" is passed on unchanged.
                if (storedProjectNumber != null && storedProjectNumber.length() > 4) {
                    googleProjectNumber = storedProjectNumber.substring(4);
                }

                String appId = metaData.getString("onesignal_app_id");

                OneSignal.NotificationOpenedHandler notificationOpenedHandler = OneSignal.mInitBuilder.mNotificationOpenedHandler;

                OneSignal.NotificationReceivedHandler notificationReceivedHandler = OneSignal.mInitBuilder.mNotificationReceivedHandler;

                OneSignal.init(context, googleProjectNumber, appId);

            } catch (Throwable t) {
                // Catching Throwable means that missing meta-data, such as a null Bundle or
                // context, only prints a trace, and the ad set-up below still runs.
                t.printStackTrace();
            }

        // This step sits outside any try, so an exception here ends onCreate before the socket
        // factory and Audience Network steps.
        final String ADMOB_APP_ID = getResources().getString(R.string.ADMOB_APP_ID);
        MobileAds.initialize(this, ADMOB_APP_ID);
        try {
            HttpsURLConnection.setDefaultSSLSocketFactory(new AppSslSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            AudienceNetworkAds.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
