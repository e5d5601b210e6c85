package app.ui.livelocation;

import Gm.Y_2;
import Gm.h_2;

import analytics.ShareLocationEvent;

import Tk.G_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

import app.pickup.PartnerDeliveryChipSelectedCoroutine;
import app.pickup.PickupViewModel;
import sendlocation.LiveLocationSharing;
import app.ui.common.ViewModelAnalyticsKt;

import kl.a_2;

import kotlin.jvm.functions.Function1;

import reactions.ReactionState;

// Case 0 shares the live location, tracks it and closes the dialog; otherwise launches
//  the chip-selected coroutine on the pickup view model.
public final class ShareLocationActionLambda implements a_2 {
    public final int actionKind;
    public final ViewModel viewModel;
    public final Object callbackArg;

    public ShareLocationActionLambda(ViewModel viewModel,
                                     Object callbackArg, int actionKind) {
        this.actionKind = actionKind;
        this.viewModel = viewModel;
        this.callbackArg = callbackArg;
    }

    @Override
    public final Object c() {
        ViewModel viewModel = this.viewModel;
        Object callbackArg = this.callbackArg;
        // Kind 0 needs a ShareLiveLocationViewModel with a Function1 argument; any other kind
        // needs a PickupViewModel with a ReactionState.Selected.
        switch (actionKind) {
            case 0: {
                ShareLiveLocationViewModel shareViewModel = (ShareLiveLocationViewModel) viewModel;
                LiveLocationSharing locationAction = LiveLocationSharing.SHARE_LIVE_LOCATION;
                // The sharing choice is stored before the event is tracked and before the dialog
                // closes.
                shareViewModel.locationService.setLiveLocationSharing(locationAction);
                ViewModelAnalyticsKt
                        .trackAsync(shareViewModel, shareViewModel.settingsStore, ShareLocationEvent.INSTANCE);
                Boolean flag = Boolean.FALSE;
                ((Function1) callbackArg).invoke(flag);
                return G_2.a;
            }
            default: {
                // The cast throws unless the reaction state is Selected.
                String reactionText = ((ReactionState.Selected) (ReactionState) callbackArg).option.label;
                PickupViewModel pickupViewModel = (PickupViewModel) viewModel;
                pickupViewModel.getClass();
                l2.a_2 scope = q0_2.a(pickupViewModel);
                Nm.c_2 dispatcherGroup = Y_2.a;
                // The coroutine runs in the view model's scope, so it is cancelled when the view
                // model is cleared.
                h_2.b(scope, Nm.b_2.k, null,
                                new PartnerDeliveryChipSelectedCoroutine(pickupViewModel,
                                                                         reactionText, null), 2);
                return G_2.a;
            }
        }
    }
}
