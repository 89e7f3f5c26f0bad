package b.f.f;

import android.content.Context;

/**
 * Stand-in for the support library's context helpers: hands on to the framework.
 */
public class a_2 {

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
