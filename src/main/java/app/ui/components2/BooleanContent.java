/*
 * Replays a DotIndicator call with a stored selected flag and click callback, forwarding the
 * invoking Composer and a change word derived from the stored flags.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanContent implements Function2 {
    public final Function0 onClick;
    public final int changedFlags;
    public final boolean selected;
    public BooleanContent(boolean selected, Function0 onClick, int changedFlags) {
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // ORing with 1 sets bit 0 before updateChangedFlags, so a stored 4 is passed as
        // updateChangedFlags(5) and a stored 5 stays 5.
        DotRowKt.DotIndicator(this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
