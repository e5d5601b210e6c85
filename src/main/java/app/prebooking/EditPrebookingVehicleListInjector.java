/*
 * Component contract with one method that injects the vehicle list fragment's members.
 */
package app.prebooking;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationVehicleListFragment;

public interface EditPrebookingVehicleListInjector {
    void injectVehicleListFragment(EditPrebookingConfirmationVehicleListFragment fragment);
}
