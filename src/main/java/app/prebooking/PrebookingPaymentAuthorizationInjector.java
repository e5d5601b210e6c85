/*
 * Component contract with one method that injects the payment authorization fragment's members.
 */
package app.prebooking;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.PrebookingPaymentAuthorizationFragment;

public interface PrebookingPaymentAuthorizationInjector {
    void injectPaymentAuthorization(PrebookingPaymentAuthorizationFragment fragment);
}
