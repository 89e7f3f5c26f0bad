package b.f.e;

import android.app.Activity;

/**
 * Stand-in for the support library's activity helpers: hands on to the framework.
 */
public class a_2 {

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** Finishes the activities of the task. */
    public static void a(Activity activity) {
        activity.finishAffinity();
    }
}
