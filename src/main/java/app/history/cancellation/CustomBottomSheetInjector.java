/*
 * Declares the single injection entry point that CustomCancellationReasonBottomSheetHiltBase
 * reaches by casting its generated component, and calls on its first attach.
 */
package app.history.cancellation;

import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCustomCancellationReasonBottomSheetFragment;

public interface CustomBottomSheetInjector {

    void injectCustomCancellationReasonBottomSheet(HistoryConfirmationCustomCancellationReasonBottomSheetFragment fragment);
}
