/*
 * Injection entry point that the generated component implements to fill in a
 * CustomFieldDialogFragment.
 */
package app.customfields;

import com.belronex.passengerapp.presentation.screens.booking.customfields.CustomFieldDialogFragment;

public interface FragmentInjector {
  void inject(CustomFieldDialogFragment fragment);
}
