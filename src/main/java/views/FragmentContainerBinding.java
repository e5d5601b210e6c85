/*
 * Wraps a single FragmentContainerView as a ViewBinding whose root view is that container itself.
 */
package views;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding {
    public final FragmentContainerView container;

    public FragmentContainerBinding(FragmentContainerView fragmentContainerView) {
        this.container = fragmentContainerView;
    }

    @Override
    public final View getRoot() {
        // The same stored view is returned on every call.
        return this.container;
    }
}
