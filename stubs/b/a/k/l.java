package b.a.k;

import android.app.Activity;

import b.i.a.j;

/**
 * Stand-in for the support library's activity: a framework Activity whose d() gives its
 * fragment manager.
 */
public class l extends Activity {
    public j d() {
        return new j(getFragmentManager());
    }
}
