/*
 * Component contract that the CaltaRix fragment base casts its generated component to, in order to
 * inject members.
 */
package app.prebooking;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationCaltaRixFragment;

public interface EditPrebookingCaltaRixInjector {
    void injectCaltaRixFragment(EditPrebookingConfirmationCaltaRixFragment fragment);
}
