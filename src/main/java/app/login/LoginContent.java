/*
 * Composable lambda that renders LoginScreen for the view model it was built with and returns
 * Unit.
 */
package app.login;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class LoginContent implements Function2 {
    public final LoginViewModel screen;
    public final int changedBits;

    public LoginContent(LoginViewModel screen, int changedBits) {
        this.screen = screen;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerInput, Object changedInput) {
        final Composer composer = (Composer) composerInput;
        ((Integer) changedInput).intValue();
        // Sets bit 1 of the stored changed bits before updateChangedFlags; a changed argument that
        // isn't an Integer has already failed at the cast above.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        LoginScreenKt.LoginScreen(screen);
        return Unit.INSTANCE;
    }
}
