/*
 * A zero-argument action in which actionKind picks one of two unrelated behaviours and fixes the
 * types that viewModel and callbackArg must have. Kind 0 stores the ON status, tracks
 * ShareLocationEvent and calls a Function1 with false. Any other kind reads the URL of a partner
 * delivery chip and starts a coroutine in the pickup view model's scope on the IO dispatcher. Both
 * branches return Unit.
 */
package app.ui.livelocation;

import analytics.ShareLocationEvent;

import kotlin.Unit;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.pickup.PartnerDeliveryChipSelectedCoroutineKt;
import app.pickup.PickupViewModel;
import app.sendlocation.LocationShareStatus;
import app.ui.common.ViewModelAnalyticsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import delivery.DeliveryChip;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// Case 0 shares the live location, tracks it and closes the dialog; otherwise launches
//  the chip-selected coroutine on the pickup view model.
public final class ShareLocationActionLambda implements Function0 {
    public final int actionKind;
    public final ViewModel viewModel;
    public final Object callbackArg;

    /**
     * actionKind is the last constructor argument even though it is the first field, so callers
     * pass (viewModel, arg, kind).
     */
    public ShareLocationActionLambda(ViewModel viewModel,
                                     Object callbackArg, int actionKind) {
        this.actionKind = actionKind;
        this.viewModel = viewModel;
        this.callbackArg = callbackArg;
    }

    @Override
    public final Object invoke() {
        ViewModel viewModel = this.viewModel;
        Object callbackArg = this.callbackArg;
        // Kind 0 needs a ShareLiveLocationViewModel with a Function1 argument; any other kind
        // needs a PickupViewModel with a partner DeliveryChip.
        switch (actionKind) {
            case 0: {
                ShareLiveLocationViewModel shareViewModel = (ShareLiveLocationViewModel) viewModel;
                LocationShareStatus locationAction = LocationShareStatus.ON;
                // The status is saved before the event is tracked and before the callback runs. If
                // an earlier step throws, the later steps are skipped.
                shareViewModel.getLocationService$passengerapp().saveLocationShareStatus(locationAction);
                ViewModelAnalyticsKt
                        .trackAsync(shareViewModel, shareViewModel.getSettingsStore$passengerapp(), ShareLocationEvent.INSTANCE);
                Boolean flag = Boolean.FALSE;
                ((Function1) callbackArg).invoke(flag);
                return Unit.INSTANCE;
            }
            default: {
                // The cast throws unless the chip is the partner's.
                String reactionText = ((DeliveryChip.Partner) callbackArg).getInfo().getUrl();
                PickupViewModel pickupViewModel = (PickupViewModel) viewModel;
                // getClass() throws NullPointerException for a null view model, before any
                // coroutine is launched.
                pickupViewModel.getClass();
                // The job starts at once on Dispatchers.IO within viewModelScope, so clearing the
                // view model cancels it. The returned Job is not kept.
                BuildersKt.launch(ViewModelKt.getViewModelScope(pickupViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> PartnerDeliveryChipSelectedCoroutineKt.partnerDeliveryChipSelectedCoroutine(pickupViewModel,
                                reactionText, (kotlin.coroutines.Continuation) continuation));
                return Unit.INSTANCE;
            }
        }
    }
}
