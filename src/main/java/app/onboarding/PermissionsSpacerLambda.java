/*
 * Function2 that calls OnboardingLogo again with the given Composer and with flags derived from
 * the captured changed value.
 */
package app.onboarding;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PermissionsSpacerLambda implements Function2 {
    public final int changed;

    public PermissionsSpacerLambda(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        Composer instance = (Composer) composer;
        ((Integer) changedValue).intValue();
        int i = this.changed | 1;
        int updatedFlags = ComposeUtils.updateChangedFlags(i);
        // Here the flags come first and the Composer second, the reverse of the other onboarding
        // lambdas.
        OnboardingPermissionsScreenKt.OnboardingLogo(updatedFlags, instance);
        return Unit.INSTANCE;
    }
}
