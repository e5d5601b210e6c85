/*
 * Component interface that injects the members of the cancellation-reason list bottom sheet
 * fragment. Its base class casts its generated component to this type and calls inject on attach.
 */
package app.presentation.injection;

import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.zalvobex.ZalvoBexCancellationReasonListBottomSheetFragment;

public interface CancellationReasonListInjector {
    void inject(ZalvoBexCancellationReasonListBottomSheetFragment zalvoBexCancellationReasonListBottomSheetFragment);
}
