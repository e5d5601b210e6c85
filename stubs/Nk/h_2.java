package Nk;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/** Stand-in for Hilt's FragmentContextWrapper under its short name. */
public final class h_2 extends app.hilt.managers.ComponentContextWrapper {
    public h_2(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public h_2(LayoutInflater inflater, Fragment fragment) {
        super(inflater, fragment);
    }
}
