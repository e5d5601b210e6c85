/*
 * Concrete binding for FrameFragmentBaseBinding, so it inherits the HistoryTabViewModel variable;
 * it maps a FrameLayout and a FragmentContainerView from the root, tags the root and keeps a dirty
 * flag set to 2 by both the constructor and invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import bindingsupport.BaseBinding;
import bindingsupport.BindingComponent;

public final class FrameFragmentBindingImpl extends FrameFragmentBaseBinding {

    // view
    public static final SparseIntArray viewIdIndexes;

    // flags
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes = new SparseIntArray();
        // The registered id puts its view in slot 1, the slot cast to FragmentContainerView in the
        // constructor.
        viewIdIndexes.put(2131296351, 1);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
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

    public FrameFragmentBindingImpl(BindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);

        // Asks for two slots: slot 0, cast to FrameLayout, and slot 1, filled through the id
        // table.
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
