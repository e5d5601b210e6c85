/*
 * Holds the singleton and activity-retained components as final fields and has no behaviour.
 */
package app.injection;

public final class FragmentComponentHolder {
    public final AppComponent singletonImpl;
    public final ActivityRetainedComponent activityRetainedImpl;

    public FragmentComponentHolder(AppComponent singletonImpl, ActivityRetainedComponent activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }
}
