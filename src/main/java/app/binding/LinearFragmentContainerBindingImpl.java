package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import bindingsupport.BaseBinding;
import bindingsupport.BindingComponent;

/**
 * Binds a linear root that holds one fragment container.
 */
public final class LinearFragmentContainerBindingImpl extends LinearFragmentContainerBinding {

    public static final SparseIntArray viewIdIndexes;

    // View ID mapping
    static {
        viewIdIndexes = new SparseIntArray();
        // The container takes slot one, and the root keeps slot zero.
        viewIdIndexes.put(2131296356, 1);
    }

    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    public LinearFragmentContainerBindingImpl(BindingComponent component, View root) {
        super(component, root, 0);

        // Map the views in the layout
        Object[] objArray = BaseBinding.mapBindings(root, 2, viewIdIndexes);

        final FragmentContainerView fragmentContainerView = (FragmentContainerView) objArray[1];  // Get FragmentContainerView from the view array
        // Index zero is always the root view.
        final LinearLayout linearLayout = (LinearLayout) objArray[0];  // Get the root LinearLayout

        // The tag is cleared so it is not read again as a binding marker.
        linearLayout.setTag(null);  // Set tag to null

        setRootTag(root);

        synchronized(this) {
            // This must come before requestRebind so that the rebind sees a pending flag.
            dirtyFlags = 0x2L;  // Set the dirty flags
        }
        requestRebind();  // Trigger rebinding
    }
}
