/*
 * Builds a new ActivityComponentImpl for each activity and ties it to the shared singleton
 * component and to the activity-retained component that created this builder.
 */
package app.injection;

import android.app.Activity;

import app.hilt.managers.ActivityComponentManager;
import app.hilt.managers.SavedStateHandleHolder;

public final class ActivityComponentHolder implements ActivityComponentManager.ActivityComponentBuilder {
    public final AppComponent singletonImpl;
    public final ActivityRetainedComponent activityRetainedImpl;

    public ActivityComponentHolder(AppComponent singletonImpl, ActivityRetainedComponent activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public final Object build(Activity activity, SavedStateHandleHolder savedStateHandleHolder) {
        // The activity argument is not used; only the SavedStateHandle taken from the holder and a
        // new EmptyHolder go into the component.
        return new ActivityComponentImpl(singletonImpl, activityRetainedImpl, savedStateHandleHolder.getSavedStateHandle(),
                new app.bindings.EmptyHolder());
    }
}
