/*
 * Function2 that redraws the composable r_2.b from the address element package. It passes the
 * seven captured values and the composer it is given, then returns Unit without reading the
 * changed argument.
 */
package app.presentation.addresselement;

import Fb.O0_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddressElementContentComposable implements Function2 {
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final Function0 onValueChange;
    public final h0.a_2 leadingState;
    public final h0.a_2 trailingState;
    /**
     * Not passed on as stored: r_2.b receives it only after its lowest bit is set and it has gone
     * through O0_2.d.
     */
    public final int flags;

    public AddressElementContentComposable(boolean enabled, String title, String subtitle, Function0 onClick, Function0 onValueChange, h0.a_2 leadingState, h0.a_2 trailingState, int flags) {
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.leadingState = leadingState;
        this.trailingState = trailingState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer is cast without a check, so invoking this with anything other than a
        // Composer throws ClassCastException before r_2.b runs.
        com.stripe.android.paymentsheet.addresselement.r_2.b(this.enabled, this.title, this.subtitle, this.onClick, this.onValueChange, this.leadingState, this.trailingState, (Composer) composer, O0_2.d(this.flags | 1));
        return Unit.INSTANCE;
    }
}
