package driverreasons;

import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCustomCancellationReasonBottomSheetFragment;

/**
 * Injection entry point for the driver details custom cancellation-reason sheet.
 */
public interface DriverDetailsCustomCancellationReasonInjector {
    void inject(DriverDetailsCustomCancellationReasonBottomSheetFragment driverDetailsCustomCancellationReasonBottomSheetFragment);
}
