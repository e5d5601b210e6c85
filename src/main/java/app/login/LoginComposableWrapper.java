/*
 * A composable lambda with two outcomes: invoke reads kind and renders either the login logo with
 * a caption string (kind 0) or a menu item row for a FormState (any other kind), passing the
 * stored modifier and payload.
 */
package app.login;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.menu.MenuScreenKt;

import app.menu.model.FormState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LoginComposableWrapper implements Function2 {
    public final Modifier modifier;
    public final Object payload;
    public final int changedBits;
    public final int kind;

    public LoginComposableWrapper(int changedBits, int kind, Modifier modifier, Object payload) {
        this.kind = kind;
        this.modifier = modifier;
        this.payload = payload;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerInput, Object changedInput) {
        final int kind = this.kind;
        final Composer composer = (Composer) composerInput;
        ((Integer) changedInput).getClass();
        // The payload's type must match kind, a String for 0 and a FormState otherwise, or the
        // cast throws ClassCastException.
        switch (kind) {
            case 0: {
                LoginScreenKt.LogoWithCaption(modifier, (String) payload);
                return Unit.INSTANCE;
            }
            default: {
                // Only the menu branch folds bit 1 into the stored changed bits through
                // updateChangedFlags.
                final int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                MenuScreenKt.MenuItemRow(modifier, (FormState) payload);
                return Unit.INSTANCE;
            }
        }
    }
}
