/*
 * Abstract base that passes the component, root and local field count unchanged to BaseBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBindingBase extends bindingsupport.BaseBinding {

  public ContainerBindingBase(Object bindingComponent,
      @NonNull View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
