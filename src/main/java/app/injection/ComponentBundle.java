/*
 * Fragment component builder for one activity. It keeps the singleton, activity-retained and
 * activity components together and passes itself to each new FragmentComponentImpl.
 */
package app.injection;

public final class ComponentBundle implements app.hilt.managers.ComponentManager.FragmentComponentBuilder {
    public final AppComponent singletonImpl;
    public final ActivityRetainedComponent activityRetainedImpl;
    public final ActivityComponentImpl viewModelImpl;

    public ComponentBundle(AppComponent singletonImpl, ActivityRetainedComponent activityRetainedImpl,
            ActivityComponentImpl viewModelImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.viewModelImpl = viewModelImpl;
    }

    /** The fragment component of one fragment of the activity, on all three levels. */
    @Override
    public final Object build(androidx.fragment.app.Fragment fragment) {
        // Builds a new component on every call, even when the same fragment is passed again.
        return new FragmentComponentImpl(this, fragment);
    }
}
