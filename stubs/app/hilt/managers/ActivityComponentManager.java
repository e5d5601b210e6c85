/*
 * The component is built at most once per manager by double-checked locking on a volatile field:
 * the application must be a GeneratedComponent, Nk.c_2's generatedComponent() supplies the
 * builder, and the builder gets the activity and a SavedStateHandleHolder this manager makes on
 * first request.
 */
package app.hilt.managers;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;

import app.hilt.internal.GeneratedComponent;

/**
 * Stand-in for Hilt's ActivityComponentManager: builds an activity's component once, from the
 * activity-retained component that the activity's view model store keeps across recreation.
 */
public class ActivityComponentManager implements GeneratedComponent {
    /** What the retained component hands out to build an activity component. */
    public interface ActivityComponentBuilder {
        Object build(Activity activity, SavedStateHandleHolder savedStateHandleHolder);
    }

    /** The activity component builder entry point of the retained component. */
    public interface ActivityComponentBuilderEntryPoint {
        Object activityComponentBuilder();
    }

    protected final Activity activity;
    private final Object lock = new Object();
    private volatile Object component;
    private Nk.c_2 retainedComponentManager;
    private SavedStateHandleHolder savedStateHandleHolder;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    protected Object createComponent() {
        Application application = activity.getApplication();
        if (!(application instanceof GeneratedComponent)) {
            throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. "
                    + (application == null ? "Did you try to access it before onCreate?" : "Found: " + application.getClass()));
        }
        Object retained = retainedComponentManager().generatedComponent();
        ActivityComponentBuilder builder = (ActivityComponentBuilder) ((ActivityComponentBuilderEntryPoint) retained).activityComponentBuilder();
        return builder.build(activity, getSavedStateHandleHolder());
    }

    private Nk.c_2 retainedComponentManager() {
        if (retainedComponentManager == null) {
            retainedComponentManager = new Nk.c_2((ComponentActivity) activity);
        }
        return retainedComponentManager;
    }

    public SavedStateHandleHolder getSavedStateHandleHolder() {
        if (savedStateHandleHolder == null) {
            savedStateHandleHolder = newSavedStateHandleHolder();
        }
        return savedStateHandleHolder;
    }

    protected SavedStateHandleHolder newSavedStateHandleHolder() {
        return new SavedStateHandleHolder();
    }
}
