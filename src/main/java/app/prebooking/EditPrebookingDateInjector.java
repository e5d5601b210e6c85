/*
 * Component contract that the date fragment base casts its generated component to for injection.
 */
package app.prebooking;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationDateFragment;

public interface EditPrebookingDateInjector {
    void injectDateFragment(EditPrebookingConfirmationDateFragment editPrebookingConfirmationDateFragment);
}
