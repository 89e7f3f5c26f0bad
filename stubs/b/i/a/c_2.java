package b.i.a;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's dialog fragment: its steps under their short names, run by
 * the framework's DialogFragment.
 */
public class c_2 extends DialogFragment {

    /** Creates the dialog. */
    public Dialog g(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /** Creates the fragment. */
    public void b(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Creates the dialog's content view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Runs once the content view is created. */
    public void a(View view, Bundle savedInstanceState) {
    }

    public Activity e() {
        return getActivity();
    }

    /** Dismisses the dialog, allowing state loss when asked. */
    public void d(boolean allowStateLoss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public void a(j manager, String tag) {
        show(manager.manager, tag);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return g(savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        b(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        a(view, savedInstanceState);
    }
}
