/*
 * Maps two views from the root, a FrameLayout and a FragmentContainerView, tags the root, and
 * keeps a dirty flag that the constructor and invalidateAll both set to 2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import bindingsupport.BaseBinding;
import bindingsupport.BindingComponent;

public final class FragmentViewBindingImpl extends FragmentViewBinding {

    // view
    public static final SparseIntArray viewIdIndexes;

    // flag
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes = new SparseIntArray();
        // The id registered here places its view at slot 1, which the constructor casts to
        // FragmentContainerView; slot 0 is cast to FrameLayout.
        viewIdIndexes.put(2131296359, 1);
    }

    @Override
    // mark all flags dirty
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings true; for example, after this call it
            // returns true until the field is set back to 0.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    // pending
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public FragmentViewBindingImpl(BindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);

        Object[] objArr = BaseBinding.mapBindings(_root, 2, viewIdIndexes);

        final FragmentContainerView objFragmentContainerViewVar = (FragmentContainerView) objArr[1];
        final FrameLayout objFrameLayoutVar = (FrameLayout) objArr[0];

        objFrameLayoutVar.setTag(null);

        setRootTag(_root);
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
