package app.injection;

/**
 * Carries all three component levels for building view model-scoped objects.
 */
public final class ComponentBundle {
    public final AppComponent singletonImpl;
    public final ActivityRetainedComponent activityRetainedImpl;
    public final ActivityComponentImpl viewModelImpl;

    public ComponentBundle(AppComponent singletonImpl, ActivityRetainedComponent activityRetainedImpl,
            ActivityComponentImpl viewModelImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.viewModelImpl = viewModelImpl;
    }
}
