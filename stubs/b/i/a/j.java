package b.i.a;

import android.app.FragmentManager;

/**
 * Stand-in for the support library's fragment manager: hands on to the framework's.
 */
public class j {
    public final FragmentManager manager;

    public j(FragmentManager manager) {
        this.manager = manager;
    }
}
