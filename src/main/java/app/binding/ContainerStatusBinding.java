/*
 * Builds the view holder for a ConstraintLayout root over an icon, two spaces and two texts, found
 * through a six-slot array. Only the root is kept in a field; the other views are cast into
 * locals. The constructor leaves bit 0x4 pending, and executeBindings sets the root's visibility
 * whenever any bit in 0x7 is present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ContainerStatusBinding extends ContainerBindingBase  {

  // view id -> index in the bindings array
  public static final SparseIntArray viewIdIndex = new SparseIntArray();
  static {
    // These ids fill slots 1 to 5. The constructor's casts expect ImageView, Space, TextView,
    // Space, TextView in that slot order, so a view of another type in any slot throws
    // ClassCastException during construction.
    viewIdIndex.put(2131296607, 1);
    viewIdIndex.put(2131296608, 2);
    viewIdIndex.put(2131296611, 3);
    viewIdIndex.put(2131296609, 4);
    viewIdIndex.put(2131296610, 5);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  public ContainerStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, d(root, 6, viewIdIndex));
  }
  private ContainerStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 is passed on to BaseBinding, and the class defines bits 0x1, 0x2
    // and 0x4 for executeBindings to test.
    super(bindingComponent, root, 1);
    ImageView icon = (ImageView) bindings[1];
    Space space2 = (Space) bindings[2];
    Space space4 = (Space) bindings[4];
    TextView text5 = (TextView) bindings[5];
    TextView text3 = (TextView) bindings[3];
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    synchronized(this) {
        // With 0x4 pending, 0x4 & 0x7 is non-zero, so the first executeBindings hides the root
        // with GONE.
        mDirtyFlags = 0x4L;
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
    // VISIBLE is the value used when the 0x7 mask is not hit.
    int iconGoneVisibility = View.VISIBLE;

    // 0x7 = 0x4 | 0x2 | 0x1. Any of these bits sets the root to GONE.
    if ((dirtyFlags & 0x7L) != 0) {
            h(0);

            if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= 0x8L;
            }
            iconGoneVisibility = View.GONE;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        mboundView0.setVisibility(iconGoneVisibility);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
