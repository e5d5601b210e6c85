/*
 * Contract that the generated component is cast to, so the offer bottom sheet base can inject its
 * concrete fragment on attach.
 */
package app.booking.ui2;

import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.OfferCreditCardActionsBottomSheetFragment;

public interface OfferCreditCardActionsInjector {
    void injectOfferCreditCardActions(OfferCreditCardActionsBottomSheetFragment offerCreditCardActionsBottomSheetFragment);
}
