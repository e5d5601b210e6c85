/*
 * Composable lambda that renders LoginLayout with its stored text and enabled flag, returning
 * Unit.
 */
package app.login;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class LoginTextField implements Function2 {
    public final boolean enabled;
    public final String text;
    public final int changedBits;

    /**
     * Argument order differs from field order: text, changedBits, then enabled.
     */
    public LoginTextField(String text, int changedBits, boolean enabled) {
        this.enabled = enabled;
        this.text = text;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerInput, Object changedInput) {
        final Composer composer = (Composer) composerInput;
        ((Integer) changedInput).intValue();
        // Bit 1 is set in the stored changed bits before updateChangedFlags; the changed argument
        // must be an Integer or the cast above throws.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        final boolean enabled = this.enabled;
        LoginScreenKt.LoginLayout(text, enabled);
        return Unit.INSTANCE;
    }
}
