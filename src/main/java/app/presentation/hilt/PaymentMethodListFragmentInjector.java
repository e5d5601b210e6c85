/*
 * Injection hook that the fragment's generated component is cast to, so it can inject the bottom
 * sheet fragment.
 */
package app.presentation.hilt;

import com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment;

public interface PaymentMethodListFragmentInjector {
    void injectPaymentMethodList(PairingFinalizationPaymentMethodListBottomSheetFragment fragment);
}
