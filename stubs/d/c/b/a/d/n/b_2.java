/*
 * Logs errors to logcat.
 */
package d.c.b.a.d.n;

import android.util.Log;

/**
 * Stand-in for the logging helper: logs an error.
 */
public class b_2 {

    public static void b(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
