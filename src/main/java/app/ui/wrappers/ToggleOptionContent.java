/*
 * Captures the arguments of SavedPaymentOptionItems.ToggleOption and calls it again with a given
 * Composer, returning Done.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;

import core.Done;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

public final class ToggleOptionContent implements Function2 {
    public final Function1 onToggle;
    public final float elevation;
    public final boolean toggled;
    public final boolean enabled;
    public final Modifier modifier;
    /**
     * Holds the constructor's changed flag word despite its name.
     */
    public final int canvasImage;

    public ToggleOptionContent(float elevation, boolean toggled, boolean enabled, Function1 onToggle, Modifier modifier, int changed) {
        this.elevation = elevation;
        this.toggled = toggled;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.canvasImage = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        number.intValue();
        // Bit 0 is OR-ed in, so a stored 4 becomes 5 and a stored 5 stays 5.
        int flags = this.canvasImage | 1;
        int changedFlags = ComposeUtils.changedFlags(flags);
        Function1 function1 = this.onToggle;
        // toggled precedes enabled; both are booleans, so swapping them would still compile.
        SavedPaymentOptionItems.ToggleOption(this.elevation, this.toggled, this.enabled, function1, this.modifier, composer, changedFlags);
        return Done.INSTANCE;
    }
}
