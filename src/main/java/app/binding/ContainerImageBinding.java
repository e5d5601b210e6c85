/*
 * Builds the view holder for a ConstraintLayout root with an ImageView in slot 1 and a TextView in
 * slot 2, taken from a three-slot array with no id lookup. The constructor clears each view's tag
 * and leaves bit 0x8 pending. executeBindings then empties the image and text under mask 0xc, and
 * sets the root's visibility under mask 0xb.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ContainerImageBinding extends bindingsupport.BaseBinding  {

  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView textView;
  @NonNull
  public final ConstraintLayout mboundView0;

  public ContainerImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, d(root, 3, null));
  }
  private ContainerImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.imageView = (ImageView) bindings[1];
    this.textView = (TextView) bindings[2];
    this.mDirtyFlags = -1;
    this.imageView.setTag(null);
    this.textView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    synchronized(this) {
        // With 0x8 pending, the first executeBindings hits both masks, because 0x8 & 0xb and 0x8 &
        // 0xc are both non-zero. So the image and text are cleared and the root is set to GONE.
        mDirtyFlags = 0x8L;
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
    int imageGoneVisibility = View.VISIBLE;

    // 0xb = 0x8 | 0x2 | 0x1. The root is hidden with GONE on a full rebind or either of those
    // bits.
    if ((dirtyFlags & 0xbL) != 0) {
            h(0);

            if ((dirtyFlags & 0xbL) != 0) {
                    dirtyFlags |= 0x10L;
            }
            imageGoneVisibility = View.GONE;
    }
    // 0xc = 0x8 | 0x4, so bit 0x4 alone clears the image and text without changing the root's
    // visibility, while bit 0x1 or 0x2 alone hides the root and leaves the image and text as they
    // are.
    if ((dirtyFlags & 0xcL) != 0) {
        this.imageView.setImageDrawable(null);
        TextViewBindingAdapter.setText(this.textView, null);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        this.mboundView0.setVisibility(imageGoneVisibility);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
