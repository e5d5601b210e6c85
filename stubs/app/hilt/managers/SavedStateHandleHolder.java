package app.hilt.managers;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Stand-in for Hilt's SavedStateHandleHolder: keeps an activity's view model creation extras and
 * makes the activity's SavedStateHandle from them once.
 */
public class SavedStateHandleHolder {
    public CreationExtras extras;
    private SavedStateHandle handle;

    /** True while no extras are held, so the activity must hand them in. */
    public boolean needsExtras() {
        return creationExtras() == null;
    }

    protected CreationExtras creationExtras() {
        return extras;
    }

    public SavedStateHandle getSavedStateHandle() {
        if (handle == null) {
            CreationExtras current = creationExtras();
            handle = current != null && current.get(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY) != null
                    ? SavedStateHandleSupport.createSavedStateHandle(current)
                    : new SavedStateHandle();
        }
        return handle;
    }
}
