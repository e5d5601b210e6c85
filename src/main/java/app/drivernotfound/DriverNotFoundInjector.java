package app.drivernotfound;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment;

/**
 * Entry point the generated component uses to fill the driver-not-found screen's injected fields.
 */
public interface DriverNotFoundInjector {
    void inject(DriverNotFoundFragment fragment);
}
