/*
 * One-argument callback that uses kind to pick one of five unrelated actions on the captured
 * owner. These are posting a no-button status event for the edit view model, setting a graphics
 * layer's alpha from a fade state, queueing challenge tasks on a handler, refreshing and
 * restarting a pending ride's view model, or pairing a field value with a ride key.
 */
package app.favourites.edit;

import t0.P0_2;
import app.animation.FadeAnimation;
import app.challenge.handler.ChallengeTaskHandler;
import app.challenge.model.ChallengeTasks;
import app.composables.RideKey;
import app.core.Event;
import forms.FieldValue;
import app.ride.pending.PendingRideViewModel;
import app.ui.common.NoButtonStyle;
import com.belronex.passengerapp.presentation.screens.booking.elnovia.pending.PendingElnoViaFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ElnoViaCallbacks implements Function1 {

    public final int kind;

    public final Object owner;

    public ElnoViaCallbacks(Object obj, int i) {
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
                P0_2 graphicslayerscope = (P0_2) obj;
                Intrinsics.checkNotNullParameter(graphicslayerscope, "$this$graphicsLayer");
                // The alpha state is read each time the layer block runs, so the layer follows the
                // fade's current value.
                graphicslayerscope.setAlpha(((Number) ((FadeAnimation.State) this.owner).alpha.getValue()).floatValue());
                return Unit.INSTANCE;
            case 2:
                ChallengeTasks challengetasks = (ChallengeTasks) obj;
                ((ChallengeTaskHandler) this.owner).queue.enqueue(challengetasks);
                return Unit.INSTANCE;
            case 3:
                ((PendingElnoViaFragment) this.owner).getViewModel().refresh();
                ((PendingElnoViaFragment) this.owner).getViewModel().onStart();
                return Unit.INSTANCE;
            default:
                FieldValue fieldvalue = (FieldValue) obj;
                Intrinsics.checkNotNullParameter(fieldvalue, "it");
                // The key is read from the repository at call time, so each call pairs the value
                // with the key current at that moment.
                RideKey rideKey = ((PendingRideViewModel) this.owner).dependencies.repository.key;
                return new Pair(rideKey, fieldvalue);
        }
    }
}
