/*
 * Captures the arguments of SavedPaymentOptionItems.ToggleContent and calls it again with a given
 * Composer, returning Done.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;

import core.Done;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

public final class ToggleContentComposable implements Function2 {
    public final float elevation;
    public final boolean active;
    public final boolean enabled;
    public final Function1 onClick;
    public final Modifier modifier;
    /**
     * Holds the constructor's changed flag word despite its name.
     */
    public final int state;

    public ToggleContentComposable(float elevation, boolean active, boolean enabled, Function1 onClick, Modifier modifier, int changed) {
        this.elevation = elevation;
        this.active = active;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.state = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        number.intValue();
        // For example, a stored 6 is converted as 7, while odd values are unchanged by the OR.
        int changedFlags = ComposeUtils.changedFlags(this.state | 1);
        Function1 function1 = this.onClick;
        // active precedes enabled, matching the constructor order; both are booleans, so a swap
        // would still compile.
        SavedPaymentOptionItems.ToggleContent(this.elevation, this.active, this.enabled, function1, this.modifier, composer, changedFlags);
        return Done.INSTANCE;
    }
}
