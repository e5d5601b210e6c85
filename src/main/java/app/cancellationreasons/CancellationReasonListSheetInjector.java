/*
 * CancellationReasonListSheetBase.onAttach casts the component from generatedComponent() to this
 * interface and calls its one method with the sheet at most once per instance.
 */
package app.cancellationreasons;

import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCancellationReasonListBottomSheetFragment;

/**
 * Injects the dependencies of {@link WaitingConfirmationCancellationReasonListBottomSheetFragment}.
 */
public interface CancellationReasonListSheetInjector {
    public void injectCancellationReasonList(WaitingConfirmationCancellationReasonListBottomSheetFragment param);
}
