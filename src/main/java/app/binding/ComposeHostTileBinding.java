/*
 * Builds a view holder that takes its ComposeView straight from the caller rather than from a
 * lookup array, and tracks pending work in mDirtyFlags.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

public final class ComposeHostTileBinding extends ComposeHostTileBindingBase  {

  /**
   * Sets no dirty bit and requests no rebind, and mDirtyFlags has no initializer, so a new
   * instance holds 0 and hasPendingBindings returns false.
   */
  public ComposeHostTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, ComposeView composeView) {
    super(bindingComponent, root, composeView);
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
  public  long mDirtyFlags;
}
