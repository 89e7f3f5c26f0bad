package d.d;

import android.content.Context;

/**
 * Stand-in for the push notification service: keeps what it is started with and contacts no
 * server.
 */
public class u1 {
    /** The current settings builder. */
    public static h I = new h();
    public static String googleProjectNumber;
    public static String appId;

    public static h f(Context context) {
        h builder = new h();
        builder.a = context;
        return builder;
    }

    /** Starts the service with the sender id and the app id. */
    public static void a(Context context, String googleProjectNumber, String appId) {
        u1.googleProjectNumber = googleProjectNumber;
        u1.appId = appId;
    }

    /** How a notification shows while the app is in front. */
    public enum p {
        Notification
    }

    public static class n {
    }

    public static class o {
    }

    /** The settings builder. */
    public static class h {
        public Context a;
        public n b;
        public o c;
        public boolean g;
        public boolean i;
        public p j;
    }
}
