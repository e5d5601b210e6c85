/*
 * Injection entry point: the Hilt fragment base casts its generated component to this type to fill
 * the driver details fragment's dependencies.
 */
package driverdetails;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment;

public interface DriverDetailsInjector {
    void inject(DriverDetailsFragment driverDetailsFragment);
}
