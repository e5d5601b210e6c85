/*
 * Injection hook that HiltDeliveryPaymentAuthorizationFragment calls once with itself when
 * attached.
 */
package app.hilt.injection;

import com.belronex.passengerapp.presentation.screens.paymentauthorization.DeliveryPaymentAuthorizationFragment;

public interface DeliveryPaymentFragmentInjector {
  void injectDeliveryPayment(DeliveryPaymentAuthorizationFragment fragment);
}
