/*
 * Injection hook for the cancellation-reason list fragment. HiltCancellationReasonListBottomSheet
 * casts its component to this type and calls it once on attach.
 */
package app.hilt.cancellation;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason.PrebookingConfirmationCancellationReasonListBottomSheetFragment;

public interface CancellationReasonListInjector {
    void injectCancellationReasonList(PrebookingConfirmationCancellationReasonListBottomSheetFragment prebookingConfirmationCancellationReasonListBottomSheetFragment);
}
