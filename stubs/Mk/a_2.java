package Mk;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.internal.GeneratedComponent;

/**
 * Stand-in for Hilt's DefaultViewModelFactories under its short name: the default view model
 * factory of an activity ({@code a}) or fragment ({@code b}) comes from its component.
 */
public final class a_2 {
    private a_2() {
    }

    /** The factory entry point of an activity component. */
    public interface a_3 {
        c_2 getHiltInternalFactoryFactory();
    }

    /** The factory entry point of a fragment component. */
    public interface b_2 {
        c_2 getHiltInternalFactoryFactory();
    }

    /** Makes the factory from the component's view model keys and view model component builder. */
    public static final class c_2 {
        private final Rk.f_2<?> keySet;
        private final Mk.c_2.ViewModelComponentBuilder builder;

        public c_2(Rk.f_2<?> keySet, Mk.c_2.ViewModelComponentBuilder builder) {
            this.keySet = keySet;
            this.builder = builder;
        }

        public ViewModelProvider.Factory a(ViewModelProvider.Factory delegate) {
            return new Mk.c_2(keySet, delegate, builder);
        }
    }

    public static ViewModelProvider.Factory a(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        Object component = ((GeneratedComponent) activity).generatedComponent();
        return ((a_3) component).getHiltInternalFactoryFactory().a(delegate);
    }

    public static ViewModelProvider.Factory b(Fragment fragment, ViewModelProvider.Factory delegate) {
        Object component = ((GeneratedComponent) fragment).generatedComponent();
        return ((b_2) component).getHiltInternalFactoryFactory().a(delegate);
    }
}
