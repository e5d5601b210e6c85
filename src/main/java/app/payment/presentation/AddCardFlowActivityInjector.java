/*
 * Injection entry point that supplies an AddCardFlowActivity with its dependencies.
 */
package app.payment.presentation;

import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity;

public interface AddCardFlowActivityInjector {
    void inject(AddCardFlowActivity activity);
}
