/*
 * Resolves the single ComposeView, tags the root and marks itself dirty, so hasPendingBindings
 * reports true until the flag is cleared.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import bindingsupport.BaseBinding;
import bindingsupport.BindingComponent;

public final class ComposeViewBindingImpl extends ComposeViewBinding {

    // flags
    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {

        synchronized(this) {

            dirtyFlags = 1L;

        }
        // Runs after the lock is released, when the flag already holds 1.
        requestRebind();

    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized(this) {

            if (dirtyFlags != 0) {

                return true;

            }

        }
        return false;

    }

    public ComposeViewBindingImpl(BindingComponent _bindingComponent, View _root) {
        // The lookup sits inside the super call because the parent's final composeView must be
        // assigned in its constructor; slot 0 of the one-slot result is cast.
        super(_bindingComponent, _root, (ComposeView) BaseBinding.mapBindings(_root, 1, null)[0]
);


        composeView.setTag(null);

        // set root
        setRootTag(_root);

        // synchronize
        synchronized(this) {

            dirtyFlags = 1L;

        }

        // rebinds
        requestRebind();

    }

}
