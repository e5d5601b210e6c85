package app.injection;

/**
 * Builds the view model component for one view model request, on the application component and
 * the activity's retained component (the builder the activity component's Hilt factory hands on).
 */
public final class ViewModelCBuilder implements Mk.c_2.ViewModelComponentBuilder {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent retainedComponent;

    public ViewModelCBuilder(AppComponent singletonComponent, ActivityRetainedComponent retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public Mk.c_2.b_2 build(androidx.lifecycle.SavedStateHandle savedStateHandle, dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl lifecycle) {
        return new ViewModelComponent(singletonComponent, retainedComponent);
    }
}
