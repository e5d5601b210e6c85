/*
 * Declares the single injection method for EditAsapBookingFragment. HiltFragmentBase casts its
 * generated component to this type.
 */
package app.booking.compose;

import com.belronex.passengerapp.presentation.screens.booking.addViasToAsapBooking.EditAsapBookingFragment;

public interface EditAsapBookingInjector {
    void inject(EditAsapBookingFragment editAsapBookingFragment);
}
