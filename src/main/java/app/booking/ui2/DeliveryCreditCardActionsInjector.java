/*
 * Contract that the generated component is cast to, so the delivery bottom sheet base can inject
 * its concrete fragment during onAttach.
 */
package app.booking.ui2;

import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.DeliveryCreditCardActionsBottomSheetFragment;

public interface DeliveryCreditCardActionsInjector {
    void injectDeliveryCreditCardActions(DeliveryCreditCardActionsBottomSheetFragment deliveryCreditCardActionsBottomSheetFragment);
}
