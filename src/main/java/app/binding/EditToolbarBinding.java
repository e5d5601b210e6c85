/*
 * Builds the view holder for a toolbar screen: a CoordinatorLayout root, a Toolbar, an ImageView,
 * a title TextView, an EditText, a subtitle TextView and four Spaces from a ten-slot array.
 * executeBindings tests seven field bits, 0x1 to 0x40, each paired with 0x80 and 0x100, and resets
 * the matching view to null, disabled or GONE. Bit 0x100 alone also replaces the watcher stored in
 * the edit text's tag.
 */
package app.binding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class EditToolbarBinding extends EditToolbarBindingBase  {

  // view id -> index in the bindings array
  public static final SparseIntArray viewIdIndex = new SparseIntArray();
  static {
    // Only the four Spaces in slots 6 to 9 have entries in this map; slots 0 to 5 are read by the
    // constructor with no entry here.
    viewIdIndex.put(2131296591, 6);
    viewIdIndex.put(2131296584, 7);
    viewIdIndex.put(2131296587, 8);
    viewIdIndex.put(2131296585, 9);
  }

  @NonNull
  public final TextView subtitleView;
  public final TextWatcherTagKey tagKey = new TextWatcherTagKey();
  public EditToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, d(root, 10, viewIdIndex));
  }
  private EditToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base class takes image, edit text, title and toolbar in that order, which are slots 2,
    // 4, 3 and 1, so each argument position and its index must stay paired.
    super(bindingComponent, root, (ImageView) bindings[2]
      , (EditText) bindings[4]
      , (TextView) bindings[3]
      , (Toolbar) bindings[1]
      );
    Space space7 = (Space) bindings[7];
    Space space9 = (Space) bindings[9];
    Space space8 = (Space) bindings[8];
    Space space6 = (Space) bindings[6];
    this.imageView.setTag(null);
    this.editText.setTag(null);
    this.titleView.setTag(null);
    this.toolbar.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.subtitleView = (TextView) bindings[5];
    this.subtitleView.setTag(null);
    setRootTag(root);
    synchronized(this) {
        // Starting with 0x100 means the first executeBindings hits every mask below, since each
        // one includes 0x100.
        mDirtyFlags = 0x100L;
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
    int viewVisibilityGone = View.VISIBLE;

    // 0x1ff covers bits 0x1 to 0x100, and each inner mask is one field bit plus 0x180. For
    // example, flags 0x4 reach only the 0x184 branch, while 0x80 or 0x100 reach all seven.
    if ((dirtyFlags & 0x1ffL) != 0) {

        if ((dirtyFlags & 0x181L) != 0) {
                h(0);
        }
        if ((dirtyFlags & 0x182L) != 0) {
                h(1);
        }
        if ((dirtyFlags & 0x184L) != 0) {
                h(2);

                if ((dirtyFlags & 0x184L) != 0) {
                        dirtyFlags |= 0x200L;
                }
                // The subtitle is hidden whenever field 2's mask is hit.
                viewVisibilityGone = View.GONE;
        }
        if ((dirtyFlags & 0x188L) != 0) {
                h(3);
        }
        if ((dirtyFlags & 0x190L) != 0) {
                h(4);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                h(5);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
                h(6);
        }
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
        this.imageView.setImageDrawable(null);
    }
    if ((dirtyFlags & 0x190L) != 0) {
        this.editText.setEnabled(false);
    }
    if ((dirtyFlags & 0x182L) != 0) {
        TextViewBindingAdapter.setText(this.editText, null);
    }
    // This block tests 0x100 alone, so bit 0x80 or a single field bit never re-registers the
    // watcher.
    if ((dirtyFlags & 0x100L) != 0) {
        // replace the text watcher kept in the edit text's tag by one built from tagKey
        Object listener = this.tagKey;
        X1.b_2 textWatcher;
        if (listener == null) {
            textWatcher = null;
        } else {
            textWatcher = new X1.b_2(listener);
        }
        int adapterValue = androidx.databinding.library.baseAdapters.R.id.textWatcher;
        // The cast below throws ClassCastException if anything other than a TextWatcher is stored
        // under this tag id. On the first run the tag is empty, so nothing is removed.
        Object oldTag = this.editText.getTag(2131297160);
        this.editText.setTag(2131297160, textWatcher);
        TextWatcher oldWatcher = (TextWatcher) oldTag;
        // The previous watcher is removed before the new one is added, so repeated runs of this
        // block leave only one watcher from this tag attached.
        if (oldWatcher != null) {
            this.editText.removeTextChangedListener(oldWatcher);
        }
        if (textWatcher != null) {
            this.editText.addTextChangedListener(textWatcher);
        }
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, null);
    }
    if ((dirtyFlags & 0x181L) != 0) {
        this.toolbar.setTitle(null);
    }
    if ((dirtyFlags & 0x188L) != 0) {
        TextViewBindingAdapter.setText(this.subtitleView, null);
    }
    // viewVisibilityGone is GONE only if the 0x184 branch above ran. Otherwise it stays
    // VISIBLE.
    if ((dirtyFlags & 0x184L) != 0) {
        this.subtitleView.setVisibility(viewVisibilityGone);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * Empty marker type whose only instance is tagKey, which is passed to the object built in the
   * 0x100 block.
   */
  private static final class TextWatcherTagKey {
  }
}
