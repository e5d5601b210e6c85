/*
 * Abstract base that forwards its constructor arguments to BaseBinding and offers a static inflate
 * helper.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;

import bindingsupport.BaseBinding;

import com.belronex.passengerapp.R;

public abstract class FragmentBindingBase extends BaseBinding {
  public FragmentBindingBase(Object bindingComponent,
      @NonNull View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Delegates to inflateInternal with a fixed layout resource, a null parent and an attach flag of
   * false, and returns the result typed as this base.
   */
  public static FragmentBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.activity_add_card_flow, null, false, null);
  }
}
