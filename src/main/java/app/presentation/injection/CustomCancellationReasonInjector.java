/*
 * Component interface that injects the members of the custom cancellation-reason bottom sheet
 * fragment. Its base class casts its generated component to this type and calls inject on attach.
 */
package app.presentation.injection;

import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.zalvobex.ZalvoBexCustomCancellationReasonBottomSheetFragment;

public interface CustomCancellationReasonInjector {
    void inject(ZalvoBexCustomCancellationReasonBottomSheetFragment zalvoBexCustomCancellationReasonBottomSheetFragment);
}
