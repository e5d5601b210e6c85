/*
 * One-argument callback whose kind picks one of four actions. These are posting a no-button status
 * event for the edit view model, building the primary button model for EditAsapBookingViewModel
 * from a loading flag, running a captured function when the argument is false, or pairing a field
 * value with the pending ride's session key.
 */
package app.favourites.edit;

import app.booking.compose.EditAsapBookingViewModel;
import app.composables.RideKey;
import app.core.Event;
import ui.StringResolver;
import app.coupon.model.PrimaryButtonModel;
import forms.FieldValue;
import app.ride.pending.PendingRideViewModel;
import app.ui.common.NoButtonStyle;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PendingRideErrorHandler implements Function1 {

    public final int kind;

    public final Object owner;

    public PendingRideErrorHandler(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                ((AlreVelViewModel) this.owner).getStatusMessageEvents().postValue(new Event(NoButtonStyle.Companion.getNONE()));
                return Unit.INSTANCE;
            case 1:
                // The Boolean argument becomes the button's loading flag.
                // The button's click ends the loading shown on it.
                EditAsapBookingViewModel viewModel = (EditAsapBookingViewModel) this.owner;
                // Each call builds a new button model with a new click lambda; the two true values
                // are fixed and do not depend on the flag.
                return new PrimaryButtonModel(StringResolver.getString(viewModel, 2131952384), null, ((Boolean) obj).booleanValue(), true, true, () -> {
                    viewModel.setLoading(false);
                    return Unit.INSTANCE;
                });
            case 2:
                // Only false runs the function; invoke(true) returns Unit and does nothing else.
                if (!((Boolean) obj).booleanValue()) {
                    ((Function0) owner).invoke();
                }
                return Unit.INSTANCE;
            default:
                FieldValue fieldvalue = (FieldValue) obj;
                Intrinsics.checkNotNullParameter(fieldvalue, "it");
                // Unlike ElnoViaCallbacks, this takes the key from the session instead of the
                // repository, and reads it at call time.
                RideKey rideKey = ((PendingRideViewModel) this.owner).dependencies.session.rideKey;
                return new Pair(rideKey, fieldvalue);
        }
    }
}
