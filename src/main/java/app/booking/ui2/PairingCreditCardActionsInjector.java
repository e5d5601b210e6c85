/*
 * Contract that the generated component is cast to, so the pairing bottom sheet base can inject
 * its concrete fragment on attach.
 */
package app.booking.ui2;

import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.PairingCreditCardActionsBottomSheetFragment;

public interface PairingCreditCardActionsInjector {
    void injectPairingCreditCardActions(PairingCreditCardActionsBottomSheetFragment pairingCreditCardActionsBottomSheetFragment);
}
