/*
 * Builds the view holder for a ConstraintLayout root that holds a ComposeView. The public
 * constructor gets a two-slot array from d. The private constructor casts slot 1 to ComposeView
 * but keeps it only in a local, and clears slot 0's tag. The base class gets a local field count
 * of 0, and pending work is tracked in mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ContainerHeaderBinding extends ContainerBindingBase  {

  // view id -> index in the bindings array
  public static final SparseIntArray viewIdIndex = new SparseIntArray();
  static {
    viewIdIndex.put(2131296602, 1);
  }

  public ContainerHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, d(root, 2, viewIdIndex));
  }
  private ContainerHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ComposeView composeView = (ComposeView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
        // Replaces the all-ones field initializer with 0x1, so hasPendingBindings is true until
        // executeBindings zeroes the word.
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
