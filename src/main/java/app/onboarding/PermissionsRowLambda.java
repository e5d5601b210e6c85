/*
 * Function2 that calls ScreenContent again with its captured permission type and two actions,
 * using the Composer it receives. The second argument is unboxed as an Integer and otherwise
 * ignored.
 */
package app.onboarding;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionsRowLambda implements Function2 {
    public final PermissionType challengeHost;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changed;

    public PermissionsRowLambda(
            PermissionType challengeHost,
            Function0 firstAction,
            Function0 secondAction,
            int changed
    ) {
        this.challengeHost = challengeHost;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        // A first argument that is not a Composer throws ClassCastException here.
        Composer instance = (Composer) composer;
        ((Integer) changedValue).intValue();
        // OR with 1 sets the low bit, e.g. 4 becomes 5, and the result then goes through
        // updateChangedFlags.
        int i = this.changed | 1;
        int updatedFlags = ComposeUtils.updateChangedFlags(i);
        OnboardingPermissionsScreenKt.ScreenContent(
                this.challengeHost,
                this.firstAction,
                this.secondAction,
                instance,
                updatedFlags
        );
        return Unit.INSTANCE;
    }
}
