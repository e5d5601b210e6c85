/*
 * Component contract the confirmation fragment base uses to inject its fragment's members.
 */
package app.prebooking;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationFragment;

public interface EditPrebookingConfirmationInjector {
    void injectConfirmationFragment(EditPrebookingConfirmationFragment fragment);
}
