/*
 * Records init arguments in static fields and hands out bare builders; unlike OneSignal, nothing
 * is registered or sent.
 */
package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push notification service: keeps what it is started with and
 * contacts no server.
 */
public class OneSignal {
    /** The current settings builder. */
    public static Builder mInitBuilder = new Builder();
    public static String googleProjectNumber;
    public static String appId;

    /**
     * Only the context is set.
     */
    public static Builder startInit(Context context) {
        Builder builder = new Builder();
        builder.mContext = context;
        return builder;
    }

    /** Starts the service with the sender id and the app id. */
    public static void init(Context context, String googleProjectNumber, String appId) {
        OneSignal.googleProjectNumber = googleProjectNumber;
        OneSignal.appId = appId;
    }

    /** How a notification shows while the app is in front. */
    public enum OSInFocusDisplayOption {
        Notification
    }

    public interface NotificationOpenedHandler {
    }

    public interface NotificationReceivedHandler {
    }

    /** The settings builder. */
    public static class Builder {
        public Context mContext;
        public NotificationOpenedHandler mNotificationOpenedHandler;
        public NotificationReceivedHandler mNotificationReceivedHandler;
        public boolean mUnsubscribeWhenNotificationsAreDisabled;
        public boolean mDisplayOptionCarryOver;
        public OSInFocusDisplayOption mDisplayOption;
    }
}
