/*
 * Abstract base that stores the ComposeView handed over by a subclass in a final field and
 * forwards the component and root to BaseBinding with a local field count of 0.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeHostSheetBindingBase extends bindingsupport.BaseBinding {
  @NonNull
  public final ComposeView composeView;

  public ComposeHostSheetBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root, ComposeView composeView) {
    super(bindingComponent, root, 0);
    this.composeView = composeView;
  }
}
