/*
 * Injection entry point that supplies the dependencies of a manage-payment-methods add-card
 * fragment.
 */
package viewmodelfactory;

import com.belronex.passengerapp.presentation.screens.payments.ManagePaymentMethodsFlowAddCardFragment;

public interface ManagePaymentMethodsInjector {
    void injectManagePaymentMethodsFragment(ManagePaymentMethodsFlowAddCardFragment fragment);
}
