/*
 * Looks up its one FragmentContainerView, tags the root, sets pendingFlags to 2 and then asks for
 * a rebind; invalidateAll repeats the flag and rebind steps.
 */
package app.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import bindingsupport.BaseBinding;
import bindingsupport.BindingComponent;

public final class FragmentContainerBindingImpl extends FragmentContainerBinding2 {

    // flag
    public long pendingFlags = -1L;

    // set pending flags
    @Override
    public final void invalidateAll() {

        synchronized(this) {
            // Written under the object's lock, the same lock hasPendingBindings reads under, so
            // the reader sees this value.
            pendingFlags = 0x2;
        }
        requestRebind();
    }

    // check pending bindings
    @Override
    public final boolean hasPendingBindings() {

        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public FragmentContainerBindingImpl(BindingComponent _bindingComponent, View _root) {

        // Slot 0 of the one-slot result is cast to FragmentContainerView before the parent stores
        // it in its final field.
        super(_bindingComponent, _root, (FragmentContainerView) BaseBinding.mapBindings(_root, 1, null)[0]
);


        fragmentContainer.setTag(null);

        // tag root
        setRootTag(_root);

        // update flags
        synchronized(this) {
            pendingFlags = 0x2;
        }

        // rebind
        requestRebind();
    }
}
