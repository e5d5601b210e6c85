/*
 * Returns a no-argument action or value chosen by variant, mostly for unrelated screens. The
 * actions clear the delivery pickup note, fire a dialog's primary callback or dismiss a reaction
 * holder; the other variants read payment or fragment state.
 */
package app.deliveryorder;

import com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment;
import com.stripe.android.stripe3ds2.views.InformationZoneView;

import kotlin.Unit;
import app.payment.presentation.CreditCardActionsViewModel;
import app.dialog.events.BaseDialogEvent;
import app.injection.ViewModelFactory;
import app.state2.StateHolder;
import kotlin.jvm.functions.Function0;
import paymentkinds.PaymentOption;
import payments.PaymentState;
import paymentstate.PaymentStateHolder;
import app.chat5.ReactionStateHolder;

public final class FragmentStateSupplier implements Function0 {
  public final int variant;
  public final Object target;

  public FragmentStateSupplier(Object target, int variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        ((DeliveryOrderViewModel) this.target).setPickupNote("");
        return Unit.INSTANCE;
      case 1:
        Function0<UnitValue> onPrimary = ((BaseDialogEvent) this.target).getOnPrimary();
        // The primary callback is optional. A dialog without one makes this call do nothing.
        if (onPrimary != null) {
            onPrimary.invoke();
        }
        return Unit.INSTANCE;
      case 2:
        InformationZoneView informationZoneView = ((com.stripe.android.stripe3ds2.views.c_2) this.target).g().d;
        return informationZoneView;
      case 3:
        ((ReactionStateHolder) this.target).dismiss();
        return Unit.INSTANCE;
      case 4:
        PaymentState paymentState = (PaymentState) ((StateHolder) ((PaymentStateHolder) this.target).state).getValue();
        // Returns a Boolean that is true only when the current payment state has a selection that
        // is a PaymentOption.Selected. A null state or a null selection gives false.
        return (paymentState != null ? paymentState.selection : null) instanceof PaymentOption.Selected;
      default:
        // Returns the factory field itself, without creating anything from it.
        return ((PairingFinalizationPaymentMethodListBottomSheetFragment) this.target).creditCardActionsViewModelFactory;
    }
  }
}
