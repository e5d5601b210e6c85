package Mk;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** Stand-in for Hilt's DefaultViewModelFactories under its own name in the short package. */
public final class DefaultViewModelFactories extends app.hilt.lifecycle.HiltViewModelFactory {
    private DefaultViewModelFactories() {
    }

    public static ViewModelProvider.Factory b(Fragment fragment, ViewModelProvider.Factory delegate) {
        return a_2.b(fragment, delegate);
    }
}
