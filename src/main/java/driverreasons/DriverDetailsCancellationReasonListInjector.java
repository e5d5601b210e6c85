package driverreasons;

import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCancellationReasonListBottomSheetFragment;

/**
 * Injection entry point for the driver details cancellation-reason list sheet.
 */
public interface DriverDetailsCancellationReasonListInjector {
    void inject(DriverDetailsCancellationReasonListBottomSheetFragment driverDetailsCancellationReasonListBottomSheetFragment);
}
