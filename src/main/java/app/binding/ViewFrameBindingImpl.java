/*
 * Resolves one FrameLayout from the root, clears its tag, tags the root and sets dirtyFlags to 2
 * before asking for a rebind; invalidateAll repeats the last two steps.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import bindingsupport.BaseBinding;
import bindingsupport.BindingComponent;

public final class ViewFrameBindingImpl extends ViewFrameBinding {

    // flags
    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending, so after this call hasPendingBindings returns
            // true until the field is cleared.
            dirtyFlags = 0x2L;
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

    public ViewFrameBindingImpl(BindingComponent component, View root) {
        super(component, root, 0);

        Object[] objArray = BaseBinding.mapBindings(root, 1, null);


        final FrameLayout objFrameLayoutVar = (FrameLayout) objArray[0];

        objFrameLayoutVar.setTag(null);

        setRootTag(root);
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
