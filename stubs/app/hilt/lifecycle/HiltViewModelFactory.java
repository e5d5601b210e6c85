/*
 * Each method chooses only by argument type: an activity goes to Mk.a_2.a and a fragment to
 * Mk.a_2.b, with the delegate passed on unchanged, and the other names add nothing.
 */
package app.hilt.lifecycle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Stand-in for Hilt's DefaultViewModelFactories under the names the generated activity and
 * fragment bases call it by: their default view model factory comes from their component, and
 * view models the component does not know go to the delegate.
 */
public class HiltViewModelFactory {
    protected HiltViewModelFactory() {
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return Mk.a_2.a(activity, delegate);
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return Mk.a_2.b(fragment, delegate);
    }

    public static ViewModelProvider.Factory create(ComponentActivity activity, ViewModelProvider.Factory delegate) { return getActivityFactory(activity, delegate); }
    public static ViewModelProvider.Factory create(Fragment fragment, ViewModelProvider.Factory delegate) { return getFragmentFactory(fragment, delegate); }
    public static ViewModelProvider.Factory createFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) { return getActivityFactory(activity, delegate); }
    public static ViewModelProvider.Factory createFactory(Fragment fragment, ViewModelProvider.Factory delegate) { return getFragmentFactory(fragment, delegate); }
    public static ViewModelProvider.Factory createInternal(ComponentActivity activity, ViewModelProvider.Factory delegate) { return getActivityFactory(activity, delegate); }
    public static ViewModelProvider.Factory createInternal(Fragment fragment, ViewModelProvider.Factory delegate) { return getFragmentFactory(fragment, delegate); }
    public static ViewModelProvider.Factory createInternalFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) { return getActivityFactory(activity, delegate); }
    public static ViewModelProvider.Factory createInternalFactory(Fragment fragment, ViewModelProvider.Factory delegate) { return getFragmentFactory(fragment, delegate); }
    public static ViewModelProvider.Factory createViewModelFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) { return getActivityFactory(activity, delegate); }
    public static ViewModelProvider.Factory createViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) { return getFragmentFactory(fragment, delegate); }
    public static ViewModelProvider.Factory forActivity(ComponentActivity activity, ViewModelProvider.Factory delegate) { return getActivityFactory(activity, delegate); }
    public static ViewModelProvider.Factory forFragment(Fragment fragment, ViewModelProvider.Factory delegate) { return getFragmentFactory(fragment, delegate); }
}
