package app.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Maps no views and its constructor requests no rebind, so its flags stay at zero until set.
 */
public final class LinearBindingImpl extends LinearBinding {

    public static final SparseIntArray sViewIdIndexes;

    static {
        sViewIdIndexes = new SparseIntArray();
        // Only lookups use this table, since this constructor never calls mapBindings.
        sViewIdIndexes.put(2131296355, 1);  // Map view ID from XML to index
    }

    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Unlike the sibling bindings, the local field count here comes from the caller.
     */
    public LinearBindingImpl(Object component, View root, int count) {
        super(component, root, count);
    }
}
