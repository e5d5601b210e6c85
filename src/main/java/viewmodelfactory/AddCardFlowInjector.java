/*
 * Injection entry point that fills in the dependencies of an add-card flow fragment.
 */
package viewmodelfactory;

import com.belronex.passengerapp.presentation.screens.payments.AddCardFlowAddCardFragment;

public interface AddCardFlowInjector {
    void injectAddCardFlowFragment(AddCardFlowAddCardFragment fragment);
}
