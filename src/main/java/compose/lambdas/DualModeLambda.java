/*
 * Compose lambda with two uses, fixed by the constructor called. The Function0 constructor sets
 * mode 0, which redraws AuthorizeCardSection from two callbacks and the enabled flag. The
 * ModeSelector constructor sets mode 1, which redraws DualMode with the selector, modifier,
 * composer and updated changed flags.
 */
package compose.lambdas;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import modes.DualModeKt;
import modes.ModeSelector;

// Lambda for composable: AuthorizeCardSection, DualMode
public final class DualModeLambda implements Function2 {

    // 0: AuthorizeCardSection, 1: DualMode
    public final int mode;

    /**
     * first and second are typed Object so both constructor shapes can share them: first holds a
     * Function0 or a ModeSelector, and second a Function0 or a Modifier.
     */
    public final Object first;
    public final Object second;

    public final boolean enabled;
    public final int changedFlags;

    public DualModeLambda(Function0 first, Function0 second, boolean enabled, int changedFlags) {
        this.mode = 0;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    public DualModeLambda(boolean enabled, ModeSelector modeSelector, Modifier modifier, int changedFlags) {
        this.mode = 1;
        this.enabled = enabled;
        this.first = modeSelector;
        this.second = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                ((Integer) changed).intValue();

                AuthorizeCardSectionKt.AuthorizeCardSection((Function0) this.first, (Function0) this.second, this.enabled);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changed).getClass();
                // Setting the lowest bit before updateChangedFlags turns, for example,
                // changedFlags 4 into 5.
                int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                boolean enabled = this.enabled;
                Object selector = this.first;
                // These casts depend on the mode-1 constructor having stored a ModeSelector and a
                // Modifier; any other pairing throws ClassCastException.
                DualModeKt.DualMode(enabled, (ModeSelector) selector, (Modifier) this.second, (Composer) composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
