package d.c.b.a.e;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for a binder interface of the play services.
 */
public interface a_2 extends IInterface {

    abstract class a_3 extends Binder implements a_2 {

        public a_3() {
            attachInterface(this, a_2.class.getName());
        }

        /** The binder as this interface: its own object when local, null for null. */
        public static a_2 a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(a_2.class.getName());
            return local instanceof a_2 ? (a_2) local : () -> binder;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
