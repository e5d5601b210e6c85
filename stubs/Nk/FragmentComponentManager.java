package Nk;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/** Stand-in for Hilt's FragmentComponentManager under its own name in the short package. */
public final class FragmentComponentManager extends app.hilt.managers.ComponentManager {
    public FragmentComponentManager(Fragment fragment) {
        super(fragment);
    }

    public static Activity c(Context context) {
        return findActivity(context);
    }

    /** generatedComponent under the short name the edit-prebooking fragment bases call. */
    public Object a() {
        return generatedComponent();
    }
}
