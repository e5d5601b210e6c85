/*
 * Defers one of two composable calls until Compose runs it as a (Composer, Int) function. The
 * constructor stores a modifier, two booleans, a label, a reset callback and three loosely typed
 * slots. When invoke() runs, it casts those slots to the types the chosen composable needs and
 * passes them with the supplied Composer. classId 0 calls MessageSendPolicy.itemSheet, and any
 * other id calls PrebookingConfirmationKt.ConfirmationContent.
 */
package app.ui.lambdas2;

import Fb.O0_2;

import app.booking.model.BookingDetailsModel;
import app.coupon.model.PrimaryButtonModel;
import app.ui.booking.PrebookingConfirmationKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import lists.ListState;

// One class for two composable callbacks; classId picks the body.
public final class ComposableDispatchLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Only 0 is matched explicitly; every other value falls to ConfirmationContent, so no id is
     * rejected.
     */
    public final int classId;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean isVisible;
    public final String label;
    /**
     * A String when classId is 0 and a BookingDetailsModel otherwise; a wrong pairing throws
     * ClassCastException only when invoke() runs, not at construction.
     */
    public final Object payload;
    /**
     * This slot and buttonState hold a ReactionState.ReactingTo and a ListState for id 0, and two
     * PrimaryButtonModel values for any other id.
     */
    public final Object dispatchedState;
    public final Object buttonState;
    public final kotlin.jvm.functions.Function0 onResetButton;
    /**
     * Bit 0 is forced on before each call, so 4 becomes 5 and 5 stays 5, and the result is passed
     * through O0_2.d.
     */
    public final int changedFlags;

    public ComposableDispatchLambda(Modifier modifier, boolean enabled, boolean isVisible, String label, Object payload, Object dispatchedState, Object buttonState, kotlin.jvm.functions.Function0 onResetButton, int changedFlags, int id) {
        this.classId = id;
        this.modifier = modifier;
        this.enabled = enabled;
        this.isVisible = isVisible;
        this.label = label;
        this.payload = payload;
        this.dispatchedState = dispatchedState;
        this.buttonState = buttonState;
        this.onResetButton = onResetButton;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke( Object composerArg,  Object changedArg) {
        switch (classId) {
            case 0:
                Composer itemComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MessageSendPolicy.itemSheet(
                        this.modifier,
                        this.enabled,
                        this.isVisible,
                        this.label,
                        (String) this.payload,
                        (ReactionState.ReactingTo) this.dispatchedState,
                        (ListState) this.buttonState,
                        this.onResetButton,
                        itemComposer,
                        O0_2.d(this.changedFlags | 1)
                );
                return kotlin.Unit.INSTANCE;

            // The incoming int argument is only unboxed in both branches, so a non-Integer value
            // throws ClassCastException before any composable is called.
            default:
                 Composer confirmationComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PrebookingConfirmationKt.ConfirmationContent(
                        this.modifier,
                        this.enabled,
                        this.isVisible,
                        this.label,
                        (BookingDetailsModel) this.payload,
                        (PrimaryButtonModel) this.dispatchedState,
                        (PrimaryButtonModel) this.buttonState,
                        this.onResetButton,
                        confirmationComposer,
                        O0_2.d(this.changedFlags | 1)
                );
                return kotlin.Unit.INSTANCE;
        }
    }
}
