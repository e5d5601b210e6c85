/*
 * Builds the view holder for a layout with a ConstraintLayout and one ComposeView. The public
 * constructor fetches a two-slot array through d. The private constructor gives slot 1 to the base
 * class as composeView and clears slot 0's tag. The single pending bit lives in mDirtyFlags, which
 * executeBindings swaps to zero under the lock and hasPendingBindings tests under the same lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class ComposeHostHeaderBinding extends ComposeHostHeaderBindingBase  {

  // view id -> index in the bindings array
  public static final SparseIntArray viewIdIndex = new SparseIntArray();
  static {
    viewIdIndex.put(2131296601, 1);
  }

  public ComposeHostHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, d(root, 2, viewIdIndex));
  }
  private ComposeHostHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (androidx.compose.ui.platform.ComposeView) bindings[1]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
        // The all-ones initializer has already run at this point, since field initializers follow
        // the super call, so this leaves exactly 0x1 pending.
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
