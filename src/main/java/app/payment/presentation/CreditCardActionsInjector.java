/*
 * Injection entry point that supplies a CreditCardActionsBottomSheetFragment with its
 * dependencies.
 */
package app.payment.presentation;

import com.belronex.passengerapp.presentation.screens.payments.presentation.CreditCardActionsBottomSheetFragment;

public interface CreditCardActionsInjector {
    void inject(CreditCardActionsBottomSheetFragment fragment);
}
