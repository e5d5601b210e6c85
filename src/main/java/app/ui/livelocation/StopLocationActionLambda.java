/*
 * The negative counterpart of the share action. Kind 0 stores the OFF status, tracks
 * DoNotShareLocationEvent and calls the Function1 with false. Any other kind runs
 * rateBookingDismissCoroutine with callbackArg as a Booking2 in the pickup view model's scope and
 * attaches a completion handler. The captured viewModel must match the branch, a
 * ShareLiveLocationViewModel for 0 and a PickupViewModel otherwise, or the cast throws.
 */
package app.ui.livelocation;

import analytics.DoNotShareLocationEvent;

import kotlin.Unit;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.addresssearch.DestinationAddressHandler;
import app.booking.domain.Booking2;
import app.pickup.PickupViewModel;
import app.pickup.RateBookingDismissCoroutineKt;
import app.sendlocation.LocationShareStatus;
import app.ui.common.ViewModelAnalyticsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// Case 0 declines live location sharing, tracks it and closes the dialog; otherwise launches
//  the booking coroutine on the pickup view model with a completion handler.
public final class StopLocationActionLambda implements Function0 {
    public final int actionKind;
    public final ViewModel viewModel;
    public final Object callbackArg;

    public StopLocationActionLambda(ViewModel viewModel,
                                    Object callbackArg, int actionKind) {
        this.actionKind = actionKind;
        this.viewModel = viewModel;
        this.callbackArg = callbackArg;
    }

    @Override
    public final Object invoke() {
        Object callbackArg = this.callbackArg;
        ViewModel viewModel = this.viewModel;
        // Only 0 is special; every other value, including negatives, takes the pickup branch.
        switch (actionKind) {
            case 0: {
                ShareLiveLocationViewModel shareViewModel = (ShareLiveLocationViewModel) viewModel;
                LocationShareStatus locationAction = LocationShareStatus.OFF;
                // OFF is saved first, then tracked, then the callback runs. An exception in any
                // step skips the steps after it.
                shareViewModel.getLocationService$passengerapp().saveLocationShareStatus(locationAction);
                ViewModelAnalyticsKt
                        .trackAsync(shareViewModel, shareViewModel.getSettingsStore$passengerapp(), DoNotShareLocationEvent.INSTANCE);
                Boolean flag = Boolean.FALSE;
                ((Function1) callbackArg).invoke(flag);
                return Unit.INSTANCE;
            }
            default: {
                PickupViewModel pickupViewModel = (PickupViewModel) viewModel;
                // Throws NullPointerException on a null view model before anything is launched.
                pickupViewModel.getClass();
                // The Booking2 cast sits inside the coroutine body, so a wrong callbackArg type
                // fails on the IO thread and not at this call.
                BuildersKt
                        .launch(ViewModelKt.getViewModelScope(pickupViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                (scope, continuation) -> RateBookingDismissCoroutineKt.rateBookingDismissCoroutine(pickupViewModel,
                                                                (Booking2) callbackArg, (kotlin.coroutines.Continuation) continuation))
                        .invokeOnCompletion(new DestinationAddressHandler(pickupViewModel, 3));
                return Unit.INSTANCE;
            }
        }
    }
}
