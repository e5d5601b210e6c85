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
public final class LinearFragmentBindingImpl extends LinearFragmentBinding {

    // View IDs
    public static final SparseIntArray viewIdIndexes;

    /**
     * Starts with every bit set, so a new instance reports pending bindings until the constructor
     * resets the flags.
     */
    public long dirtyFlags = -1L;

    // Map view IDs to indexes for binding
    static {
        viewIdIndexes = new SparseIntArray();
        // The container takes slot one, and slot zero is left for the root.
        viewIdIndexes.put(2131296354, 1);
    }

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
            // Reads the flags under the lock, so the answer matches the latest write.
            return dirtyFlags != 0;
        }
    }

    // Constructor initializing bindings
    public LinearFragmentBindingImpl(BindingComponent component, View root) {
        super(component, root, 0);

        // Map the views in the layout
        Object[] objArray = BaseBinding.mapBindings(root, 2, viewIdIndexes);

        final FragmentContainerView fragmentContainerView = (FragmentContainerView) objArray[1];  // The fragment container
        final LinearLayout linearLayout = (LinearLayout) objArray[0];  // The root LinearLayout

        // Set root tag
        linearLayout.setTag(null);
        setRootTag(root);

        // Handle state tracking
        synchronized(this) {
            // Must be set before requestRebind so that the rebind has pending work to run.
            dirtyFlags = 0x2L;
        }

        // Request a rebind
        requestRebind();
    }
}
