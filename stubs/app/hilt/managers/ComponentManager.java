package app.hilt.managers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.hilt.internal.GeneratedComponent;

/**
 * Stand-in for Hilt's FragmentComponentManager: builds a fragment's component once, from the
 * component of the activity that hosts it.
 */
public class ComponentManager implements GeneratedComponent {
    /** What an activity component hands out to build a fragment component. */
    public interface FragmentComponentBuilder {
        Object build(Fragment fragment);
    }

    /** The fragment component builder entry point of an activity component. */
    public interface FragmentComponentBuilderEntryPoint {
        Object serviceComponentBuilder();
    }

    private final Fragment fragment;
    private final Object lock = new Object();
    private volatile Object component;

    public ComponentManager(Fragment fragment) {
        this.fragment = fragment;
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

    private Object createComponent() {
        Object host = fragment.getHost();
        app.hilt.internal.Preconditions.checkState(host != null,
                "Hilt Fragments must be attached before creating the component.");
        app.hilt.internal.Preconditions.checkState(host instanceof GeneratedComponent,
                "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: " + host.getClass());
        Object activityComponent = ((GeneratedComponent) host).generatedComponent();
        Object builder = ((FragmentComponentBuilderEntryPoint) activityComponent).serviceComponentBuilder();
        return ((FragmentComponentBuilder) builder).build(fragment);
    }

    /** generatedComponent under the name some generated fragment bases call it by. */
    public Object getComponent() {
        return generatedComponent();
    }

    /** The activity under the given context, unwrapping context wrappers. */
    public static Activity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper && !(current instanceof Activity)) {
            current = ((ContextWrapper) current).getBaseContext();
        }
        return current instanceof Activity ? (Activity) current : null;
    }

    /** findActivity under the other names the generated fragment bases call it by. */
    public static Activity getActivity(Context context) {
        return findActivity(context);
    }

    public static Activity unwrap(Context context) {
        return findActivity(context);
    }

    public static Activity unwrapActivity(Context context) {
        return findActivity(context);
    }
}
