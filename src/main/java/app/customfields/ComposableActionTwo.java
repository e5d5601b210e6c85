/*
 * Recomposition callback shared by two screens: variant decides which composable runs again with
 * the captured view model.
 */
package app.customfields;

import app.booking.domain.BookingScreenKt;
import customfields.CustomFieldsViewModel;
import app.di.modules.ComposeUtils;
import app.drivernotfound.DriverNotFoundViewModel;
import app.ui.common.BaseViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableActionTwo implements Function2 {
  public final int variant;
  public final BaseViewModel viewModel;
  public final int changed;

  /**
   * variant is the last constructor argument even though it is the first field.
   */
  public ComposableActionTwo(BaseViewModel viewModel, int changed, int variant) {
    this.variant = variant;
    this.viewModel = viewModel;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composer, Object changedArg) {
    int flags;
    int variant = this.variant;
    ((Integer) changedArg).intValue();
    // Variant 0 casts the view model to CustomFieldsViewModel; any other value casts it to
    // DriverNotFoundViewModel for the booking screen, so a mismatched pair fails with
    // ClassCastException.
    switch (variant) {
      case 0:
        flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        CustomFieldsScreenKt.CustomFieldsScreen((CustomFieldsViewModel) this.viewModel);
        break;
      default:
        flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        BookingScreenKt.BookingScreen((DriverNotFoundViewModel) this.viewModel);
        break;
    }
    return Unit.INSTANCE;
  }
}
