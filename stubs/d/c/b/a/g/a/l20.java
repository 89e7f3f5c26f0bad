package d.c.b.a.g.a;

import android.content.Context;

/**
 * Stand-in for the mobile ads initialiser: keeps the app id it is given and contacts no server.
 */
public class l20 {
    public static final l20 instance = new l20();
    public String appId;

    public static l20 a() {
        return instance;
    }

    public void a(Context context, String appId) {
        this.appId = appId;
    }
}
