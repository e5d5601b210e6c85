package Nk;

import android.app.Activity;

/** Stand-in for Hilt's ActivityComponentManager under its short name. */
public final class a_2 extends app.hilt.managers.ActivityComponentManager {
    /** The activity component builder entry point of the retained component. */
    public interface a_3 {
        Object b();
    }

    public a_2(Activity activity) {
        super(activity);
    }

    public Object a() {
        return generatedComponent();
    }

    public f_2 c() {
        return (f_2) getSavedStateHandleHolder();
    }

    @Override
    protected app.hilt.managers.SavedStateHandleHolder newSavedStateHandleHolder() {
        return new f_2();
    }
}
