/*
 * Replays ToggleKt.Toggle with a stored checked flag, a change callback and an h0.a_2 value,
 * forwarding the Composer and an adjusted change word.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import toggle.ToggleKt;

public final class ToggleContent2 implements Function2 {
    public final int changedFlags;
    public final h0.a_2 badgeState;
    public final Function1 onCheckedChange;
    public final boolean checked;
    public ToggleContent2(boolean checked, Function1 onCheckedChange, h0.a_2 badgeState, int changedFlags) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.badgeState = badgeState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The order (checked, onCheckedChange, badgeState) matches the constructor; a stored
        // change word of 0 is sent as updateChangedFlags(1).
        ToggleKt.Toggle(this.checked, this.onCheckedChange, this.badgeState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
