package Nk;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Stand-in for Hilt's SavedStateHandleHolder under its short name: {@code a} holds the extras. */
public final class f_2 extends app.hilt.managers.SavedStateHandleHolder {
    public CreationExtras a;

    public boolean a() {
        return needsExtras();
    }

    @Override
    protected CreationExtras creationExtras() {
        return a;
    }
}
