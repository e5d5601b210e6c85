/*
 * Injection contract the payment fragment base casts its component to, calling inject once on
 * attach.
 */
package app.paymentauth;

import com.belronex.passengerapp.presentation.screens.booking.paymentauthorization.PaymentAuthorizationConfirmationFragment;

public interface PaymentAuthorizationInjector {
    void inject(PaymentAuthorizationConfirmationFragment fragment);
}
