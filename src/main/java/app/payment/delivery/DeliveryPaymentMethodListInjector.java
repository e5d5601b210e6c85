/*
 * Injection entry point that supplies a DeliveryPaymentMethodListBottomSheetFragment with its
 * dependencies.
 */
package app.payment.delivery;

import com.belronex.passengerapp.presentation.screens.delieryorder.payment.DeliveryPaymentMethodListBottomSheetFragment;

public interface DeliveryPaymentMethodListInjector {
    void inject(DeliveryPaymentMethodListBottomSheetFragment fragment);
}
