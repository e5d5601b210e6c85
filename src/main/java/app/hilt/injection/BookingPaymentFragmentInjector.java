/*
 * Injection hook that HiltBookingPaymentAuthorizationFragment calls once with itself when
 * attached.
 */
package app.hilt.injection;

import com.belronex.passengerapp.presentation.screens.paymentauthorization.BookingPaymentAuthorizationFragment;

public interface BookingPaymentFragmentInjector {
  void injectBookingPayment(BookingPaymentAuthorizationFragment fragment);
}
