package Mk;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

/** Stand-in for Hilt's RetainedLifecycleImpl under its short name; hands on to Hilt's own. */
public final class f_2 implements Jk.a_2 {
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    @Override
    public void addOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        lifecycle.addOnClearedListener(listener);
    }

    @Override
    public void removeOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        lifecycle.removeOnClearedListener(listener);
    }

    /** Tells the listeners that the retained scope is cleared. */
    public void a() {
        lifecycle.dispatchOnCleared();
    }
}
