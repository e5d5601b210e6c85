/*
 * Exposes the inherited component and makes its saved-state holder a ContextHolder.
 */
package components;

import android.app.Activity;

/**
 * Stand-in for Hilt's ActivityComponentManager under the name two generated activity bases use.
 */
public final class ActivityComponentHolder extends app.hilt.managers.ActivityComponentManager {
    public ActivityComponentHolder(Activity activity) {
        super(activity);
    }

    public Object getComponent() {
        return generatedComponent();
    }

    @Override
    public ContextHolder getSavedStateHandleHolder() {
        return (ContextHolder) super.getSavedStateHandleHolder();
    }

    @Override
    protected app.hilt.managers.SavedStateHandleHolder newSavedStateHandleHolder() {
        return new ContextHolder();
    }
}
