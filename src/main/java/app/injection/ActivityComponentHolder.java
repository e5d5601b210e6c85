package app.injection;

/**
 * Carries the singleton and retained components together when an activity component is created.
 */
public final class ActivityComponentHolder {
    public final AppComponent singletonImpl;
    public final ActivityRetainedComponent activityRetainedImpl;

    public ActivityComponentHolder(AppComponent singletonImpl, ActivityRetainedComponent activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }
}
