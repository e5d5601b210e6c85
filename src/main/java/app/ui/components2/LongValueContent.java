/*
 * Replays a ButtonsKt.Spacer call for one stored long value, forwarding the Composer and an
 * adjusted change word.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongValueContent implements Function2 {
    public final long value;
    public final int changedFlags;
    /**
     * The flag word comes first and the value second; an int value passed in the first slot still
     * compiles and is taken as the flag word.
     */
    public LongValueContent(int changedFlags, long value) {
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Bit 0 of the stored word is set before updateChangedFlags, so a stored 2 is sent as
        // updateChangedFlags(3).
        ButtonsKt.Spacer(this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
