/*
 * Same view mapping and flag handling as FrameFragmentBindingImpl, but it extends
 * FrameFragmentBinding, so its variable is a ManageFavouritesViewModelFactory rather than a
 * HistoryTabViewModel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import bindingsupport.BaseBinding;
import bindingsupport.BindingComponent;

public final class FrameFragmentBindingImpl2 extends FrameFragmentBinding {

    public static final SparseIntArray viewIdIndexes;

    // Initialize mapping of view IDs
    static {
        viewIdIndexes = new SparseIntArray();
        // A different id from FrameFragmentBindingImpl's table, again placed at slot 1 and cast to
        // FragmentContainerView in the constructor.
        viewIdIndexes.put(2131296353, 1);
    }

    /**
     * Starts at -1; the constructor replaces it with 2, and hasPendingBindings treats any nonzero
     * value as pending.
     */
    public long dirtyFlags = -1L;

    // Marks the binding dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    // Checks for pending bindings
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Constructor to bind views
    public FrameFragmentBindingImpl2(BindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);

        Object[] objArr = BaseBinding.mapBindings(_root, 2, viewIdIndexes);
        final FragmentContainerView objFragmentContainerViewVar = (FragmentContainerView) objArr[1];
        final FrameLayout objFrameLayoutVar = (FrameLayout) objArr[0];

        objFrameLayoutVar.setTag(null);

        setRootTag(_root);

        // Set under the lock before requestRebind, so the request always follows a nonzero flag.
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
