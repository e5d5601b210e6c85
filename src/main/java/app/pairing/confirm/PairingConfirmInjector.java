package app.pairing.confirm;

import com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization.PairingPaymentAuthorizationFragment;

/**
 * Implemented by the generated component so the pairing payment fragment can receive its injected
 * fields.
 */
public interface PairingConfirmInjector {
  void injectPairingPayment(PairingPaymentAuthorizationFragment fragment);
}
