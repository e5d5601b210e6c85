/*
 * Zero-argument callback that, like ThunkAction, dispatches on kind and casts owner differently
 * for each. Kind 0 yields the first list type's classifier, 1 has the fragment's view model
 * navigate to the history activity screen, 2 runs owner as a callback, 3 reads a view model's
 * primary state, and any other kind runs the list item model's onAction.
 */
package app.typeresolve;

import callbacks.Callback0;

import com.belronex.passengerapp.presentation.screens.dalleLorTrip.DalleLorTripFragment;

import common.VoidResult;

import app.core.ActivityScreens;

import app.coupon.model.ListItemActionModel;

import inject.ValueSource;

import navgraph.BaseNavGraphViewModel;

import navigation.ActivityScreen;

import kotlin.reflect.KType;

import app.presentation.tip.BookingPaymentViewModel;

import java.util.List;

public final class ThunkActionSecond implements Callback0 {
    public final int kind;
    public final Object owner;

    public ThunkActionSecond(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((KType) ((List) this.owner).get(0)).getClassifier();
            case 1: {
                BookingPaymentViewModel viewModel = ((DalleLorTripFragment) this.owner).getViewModel();
                ActivityScreen screen = ActivityScreens.historyActivity;
                viewModel.activityNavigator.navigate(screen, null);
                return VoidResult.INSTANCE;
            }
            case 2:
                ((Callback0) this.owner).invoke();
                return VoidResult.INSTANCE;
            case 3:
                return ((BaseNavGraphViewModel) ((ValueSource) this.owner).get()).primaryState;
            // The default branch assumes owner is a ListItemActionModel whose onAction is a
            // Callback0; any other owner fails with ClassCastException.
            default:
                ((Callback0) ((ListItemActionModel) this.owner).onAction).invoke();
                return VoidResult.INSTANCE;
        }
    }
}
