/*
 * Activity-retained component that holds one retained lifecycle object and hands out builders for
 * activity components. ViewModelProvider creates a RetainedLifecycleImpl on each get, but the
 * DoubleCheck wrapper keeps the first one, so a() returns the same lifecycle for as long as this
 * component lives.
 */
package app.injection;

public final class ActivityRetainedComponent extends SecondaryComponentBase {
    /**
     * Passed to every builder from activityComponentBuilder, so each activity component can reach
     * this one.
     */
    public final ActivityRetainedComponent self = this;
    public final AppComponent singletonImpl;
    public final dagger.internal.Provider<dagger.hilt.android.ActivityRetainedLifecycle> viewModelFactory;

    public ActivityRetainedComponent(AppComponent singletonImpl) {
        this.singletonImpl = singletonImpl;
        // Wrapping the provider in DoubleCheck.provider lets each get call return the same instance within
        // this component.
        viewModelFactory = dagger.internal.DoubleCheck.provider(new ViewModelProvider<>());
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle a() {
        return viewModelFactory.get();
    }

    @Override
    public final ActivityComponentHolder activityComponentBuilder() {
        ActivityRetainedComponent self = this.self;
        AppComponent singletonImpl = this.singletonImpl;
        return new ActivityComponentHolder(singletonImpl, self);
    }

    public static final class ViewModelProvider<T> implements dagger.internal.Provider<T> {
        @Override
        public final T get() {
            // The cast is unchecked because T is erased, so a wrong type only fails where the
            // caller uses the result.
            return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
        }
    }
}
