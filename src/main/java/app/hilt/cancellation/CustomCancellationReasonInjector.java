/*
 * Injection hook for the custom cancellation-reason fragment.
 * HiltCustomCancellationReasonBottomSheet casts its component to this type and calls it once on
 * attach.
 */
package app.hilt.cancellation;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason.PrebookingConfirmationCustomCancellationReasonBottomSheetFragment;

public interface CustomCancellationReasonInjector {
    void injectCustomCancellationReason(PrebookingConfirmationCustomCancellationReasonBottomSheetFragment prebookingConfirmationCustomCancellationReasonBottomSheetFragment);
}
