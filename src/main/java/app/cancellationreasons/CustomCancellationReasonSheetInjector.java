/*
 * CustomCancellationReasonSheetBase casts its component to this interface during the first
 * onAttach and passes itself, as the waiting-confirmation fragment, to the single method.
 */
package app.cancellationreasons;

import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCustomCancellationReasonBottomSheetFragment;

/**
 * Injects the dependencies of {@link WaitingConfirmationCustomCancellationReasonBottomSheetFragment}.
 */
public interface CustomCancellationReasonSheetInjector {
    public void injectCustomCancellationReason(WaitingConfirmationCustomCancellationReasonBottomSheetFragment param);
}
