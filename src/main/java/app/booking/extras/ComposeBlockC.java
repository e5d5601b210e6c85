/*
 * Replays a FareEstimate call with the captured text and enabled flag when invoked with a
 * Composer, passing the captured flags with bit 0 set through ComposeUtils.updateChangedFlags.
 */
package app.booking.extras;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ComposeBlockC implements functions.Function2 {

    public final int flags;

    public final String text;

    public final boolean enabled;

    public ComposeBlockC(String str, int flags, boolean z) {
       text = str;
       enabled = z;
       this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer nullcomposer = (Composer) p0;
        ((Integer) p1).intValue();
        int i = ComposeUtils.updateChangedFlags(flags | 1);
        // FareEstimate takes the flags first and the composer before the text, an order unlike the
        // constructor's.
        ZalraLioScreenKt.FareEstimate(i, nullcomposer, text, enabled);
        return Unit.INSTANCE;
    }
}
