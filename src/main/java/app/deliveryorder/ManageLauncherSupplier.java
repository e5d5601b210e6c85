/*
 * Picks a no-argument action or value by variant. The variants track the delivery form's coverage
 * dispatch error event, fire a dialog's optional secondary callback, build a value for the manage
 * activity or a bank account contract, invoke a callback, or call selectItem on a prebooking view
 * model with null.
 */
package app.deliveryorder;

import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract;

import analytics.events2.CoverageDispatchErrorViewedDeliveryFormEvent;
import kotlin.Unit;
import app.dialog.events.BaseDialogEvent;
import kotlin.jvm.functions.Function0;
import app.prebooking.EditPrebookingViewModel;
import app.ui.common.ViewModelAnalyticsKt;

public final class ManageLauncherSupplier implements Function0 {
  public final int variant;
  public final Object target;

  public ManageLauncherSupplier(Object target, int variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        DeliveryOrderViewModel deliveryOrderViewModel = (DeliveryOrderViewModel) this.target;
        ViewModelAnalyticsKt.trackEvent(deliveryOrderViewModel, deliveryOrderViewModel.tracker, CoverageDispatchErrorViewedDeliveryFormEvent.INSTANCE);
        return Unit.INSTANCE;
      case 1:
        Function0<UnitValue> onSecondary = ((BaseDialogEvent) this.target).getOnSecondary();
        // A dialog without a secondary callback makes this call do nothing.
        if (onSecondary != null) {
            onSecondary.invoke();
        }
        return Unit.INSTANCE;
      case 2:
        int i = ManageActivity.n;
        // Each call builds a new object around an ActivityCallback for the activity, using variant
        // 3 of that callback.
        return new com.stripe.android.paymentelement.embedded.manage.i_2.a_2(new ActivityCallback((ManageActivity) this.target, 3));
      case 3:
        return ((CollectBankAccountContract.a_2) this.target).e();
      case 4:
        ((Function0) this.target).invoke();
        return Unit.INSTANCE;
      default:
        ((EditPrebookingViewModel) this.target).selectItem(null);
        return Unit.INSTANCE;
    }
  }
}
