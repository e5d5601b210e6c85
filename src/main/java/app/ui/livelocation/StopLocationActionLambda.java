package app.ui.livelocation;

import Gm.Y_2;
import Gm.h_2;

import analytics.DoNotShareLocationEvent;

import Tk.G_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

import app.addresssearch.DestinationAddressHandler;
import app.booking.domain.Booking2;
import app.pickup.PickupViewModel;
import app.pickup.RateBookingDismissCoroutine;
import sendlocation.LiveLocationSharing;
import app.ui.common.ViewModelAnalyticsKt;

import kl.a_2;

import kotlin.jvm.functions.Function1;

// Case 0 declines live location sharing, tracks it and closes the dialog; otherwise launches
//  the booking coroutine on the pickup view model with a completion handler.
public final class StopLocationActionLambda implements a_2 {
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
    public final Object c() {
        Object callbackArg = this.callbackArg;
        ViewModel viewModel = this.viewModel;
        // Kind 0 needs a ShareLiveLocationViewModel and a Function1; any other kind needs a
        // PickupViewModel and a Booking2.
        switch (actionKind) {
            case 0: {
                ShareLiveLocationViewModel shareViewModel = (ShareLiveLocationViewModel) viewModel;
                LiveLocationSharing locationAction = LiveLocationSharing.DO_NOT_SHARE_LIVE_LOCATION;
                // Stores the decline before tracking it, matching the order used in the share
                // case.
                shareViewModel.locationService.setLiveLocationSharing(locationAction);
                ViewModelAnalyticsKt
                        .trackAsync(shareViewModel, shareViewModel.settingsStore, DoNotShareLocationEvent.INSTANCE);
                Boolean flag = Boolean.FALSE;
                ((Function1) callbackArg).invoke(flag);
                return G_2.a;
            }
            default: {
                PickupViewModel pickupViewModel = (PickupViewModel) viewModel;
                pickupViewModel.getClass();
                l2.a_2 scope = q0_2.a(pickupViewModel);
                Nm.c_2 dispatcherGroup = Y_2.a;
                // The coroutine is tied to the view model's scope and ends when the view model is
                // cleared.
                h_2
                        .b(scope, Nm.b_2.k, null,
                                new RateBookingDismissCoroutine(pickupViewModel,
                                                                (Booking2) callbackArg, null), 2)
                        .O(new DestinationAddressHandler(pickupViewModel, 3));
                return G_2.a;
            }
        }
    }
}
