/*
 * Function2 wrapper that calls the OnboardingContent composable again with the captured arguments
 * and the Composer it receives. The integer argument is unboxed but not used; the flags come from
 * the captured changed value instead.
 */
package app.onboarding;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionsContentLambda implements Function2 {
    public final boolean enabled;
    public final PermissionType challengeHost;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changed;

    public PermissionsContentLambda(
            boolean enabled,
            PermissionType challengeHost,
            Function0 firstAction,
            Function0 secondAction,
            int changed
    ) {
        this.enabled = enabled;
        this.challengeHost = challengeHost;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        Composer instance = (Composer) composer;
        ((Integer) changedValue).intValue();
        // Sets the lowest bit of the captured flags before they are updated, e.g. 6 becomes 7 and
        // 7 stays 7.
        int i = this.changed | 1;
        int updatedFlags = ComposeUtils.updateChangedFlags(i);
        OnboardingPermissionsScreenKt.OnboardingContent(
                this.enabled,
                this.challengeHost,
                this.firstAction,
                this.secondAction,
                instance,
                updatedFlags
        );
        // Returns Unit to meet the Kotlin function contract.
        return Unit.INSTANCE;
    }
}
