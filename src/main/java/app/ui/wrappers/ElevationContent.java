/*
 * Captures the arguments of SavedPaymentOptionItems.ClickableOption and calls that function again
 * with the same values each time it is invoked with a Composer, then returns Done.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;

import core.Done;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ElevationContent implements Function2 {
    public final float elevation;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Flag word handed back in on each call; it is stored as given and adjusted only in invoke.
     */
    public final int changed;

    public ElevationContent(float elevation, boolean enabled, Function0 onClick, Modifier modifier, int changed) {
        this.elevation = elevation;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        number.intValue();
        // Bit 0 is set before ComposeUtils.changedFlags converts the word, so a stored 4 goes in
        // as 5 and a stored 5 stays 5.
        int changedFlags = ComposeUtils.changedFlags(this.changed | 1);
        SavedPaymentOptionItems.ClickableOption(this.elevation, this.enabled, this.onClick, this.modifier, composer, changedFlags);
        return Done.INSTANCE;
    }
}
