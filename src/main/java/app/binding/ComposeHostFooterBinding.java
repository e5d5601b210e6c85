/*
 * Builds the view holder for a layout whose only bound view is a ComposeView. The public
 * constructor asks d for a one-slot array with no id lookup. The private constructor passes slot 0
 * to the base class as composeView and then clears that view's tag through the inherited field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class ComposeHostFooterBinding extends ComposeHostFooterBindingBase  {

  public ComposeHostFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, d(root, 1, null));
  }
  private ComposeHostFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (androidx.compose.ui.platform.ComposeView) bindings[0]
      );
    this.composeView.setTag(null);
    setRootTag(root);
    synchronized(this) {
        // Overwrites the all-ones field initializer, so a new instance has only 0x1 pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
