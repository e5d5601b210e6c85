package Nk;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.internal.GeneratedComponent;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * Stand-in for Hilt's ActivityRetainedComponentManager under its short name: keeps the
 * activity-retained component in a view model of the activity, so it outlives recreation.
 */
public final class c_2 implements GeneratedComponent {
    /** The retained component builder entry point of the application component. */
    public interface a_2 {
        Object retainedComponent();
    }

    /** The retained lifecycle entry point of the retained component. */
    public interface c_3 {
        ActivityRetainedLifecycle a();
    }

    /** Holds the retained component and clears its lifecycle with the activity's view models. */
    public static final class RetainedComponentViewModel extends ViewModel {
        final Object component;

        RetainedComponentViewModel(Object component) {
            this.component = component;
        }

        @Override
        protected void onCleared() {
            ActivityRetainedLifecycle lifecycle = ((c_3) component).a();
            if (lifecycle instanceof RetainedLifecycleImpl) {
                ((RetainedLifecycleImpl) lifecycle).dispatchOnCleared();
            }
        }
    }

    private final ComponentActivity activity;

    public c_2(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                Object application = ((GeneratedComponent) activity.getApplication()).generatedComponent();
                return (T) new RetainedComponentViewModel(((a_2) application).retainedComponent());
            }
        };
        return new ViewModelProvider(activity, factory).get(RetainedComponentViewModel.class).component;
    }
}
