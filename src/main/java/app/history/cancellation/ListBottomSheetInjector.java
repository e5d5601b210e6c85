/*
 * Declares the single injection entry point that CancellationReasonListBottomSheetHiltBase reaches
 * by casting its generated component, and calls on its first attach.
 */
package app.history.cancellation;

import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCancellationReasonListBottomSheetFragment;

public interface ListBottomSheetInjector {

    void injectCancellationReasonListBottomSheet(HistoryConfirmationCancellationReasonListBottomSheetFragment fragment);
}
