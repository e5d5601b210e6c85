/*
 * Builds the view holder for a FrameLayout root that holds a FragmentContainerView, using a
 * two-slot array from d. The container is cast into a local and slot 0's tag is cleared.
 * mDirtyFlags starts at 0x2 and is cleared by executeBindings. A single variable is kept in
 * mViewModel through a plain setter and getter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

public final class FrameContainerBinding extends FrameBindingBase  {

  // view id -> index in the bindings array
  public static final SparseIntArray viewIdIndex = new SparseIntArray();
  static {
    viewIdIndex.put(2131296331, 1);
  }

  public FrameContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, d(root, 2, viewIdIndex));
  }
  private FrameContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[1];
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
        // Replaces the all-ones field initializer, so hasPendingBindings reports true until the
        // first executeBindings.
        mDirtyFlags = 0x2L;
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

  /** The layout's one variable: the add-favourite flow's view model. */
  public app.favourites.inject.FavouriteActionsViewModelFactory mViewModel;

  /**
   * Only stores the reference; it neither sets a bit in mDirtyFlags nor requests a rebind, so
   * hasPendingBindings is unchanged by this call.
   */
  public void setViewModel(app.favourites.inject.FavouriteActionsViewModelFactory viewModel) {
    mViewModel = viewModel;
  }

  public app.favourites.inject.FavouriteActionsViewModelFactory getViewModel() {
    return mViewModel;
  }
}
