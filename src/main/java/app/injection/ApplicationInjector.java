/*
 * Called once from BaseApplication.onCreate to inject the PassengerAppApplication instance.
 */
package app.injection;

import com.belronex.passengerapp.PassengerAppApplication;

public interface ApplicationInjector {
    void inject(PassengerAppApplication passengerAppApplication);
}
