package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import bindingsupport.BaseBinding;

/**
 * The local field count is passed through unchanged, and subclasses choose it.
 */
public abstract class FrameBindingBase extends BaseBinding {
  public FrameBindingBase(Object bindingComponent,
      @NonNull View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
