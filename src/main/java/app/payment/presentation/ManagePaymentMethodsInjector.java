/*
 * Injection entry point that supplies a ManagePaymentMethodsFlowActivity with its dependencies.
 */
package app.payment.presentation;

import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity;

public interface ManagePaymentMethodsInjector {
    void inject(ManagePaymentMethodsFlowActivity activity);
}
