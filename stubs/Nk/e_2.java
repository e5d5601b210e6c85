package Nk;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/** Stand-in for Hilt's FragmentComponentManager under its short name. */
public final class e_2 extends app.hilt.managers.ComponentManager {
    /** The fragment component builder entry point of an activity component. */
    public interface a_2 extends FragmentComponentBuilderEntryPoint {
    }

    public e_2(Fragment fragment) {
        super(fragment);
    }

    public Object a() {
        return generatedComponent();
    }

    public static Activity c(Context context) {
        return findActivity(context);
    }
}
