/*
 * Function2 that calls PermissionRationale again with three captured integers, an action and the
 * given Composer. The integer argument is ignored; the flags are the captured changed value with
 * its low bit set, passed through updateChangedFlags.
 */
package app.onboarding;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionsTextLambda implements Function2 {
    public final int titleResId;
    public final int messageResId;
    public final int iconResId;
    public final Function0 action;
    public final int changed;

    public PermissionsTextLambda(
            int titleResId,
            int messageResId,
            int iconResId,
            Function0 action,
            int changed
    ) {
        this.titleResId = titleResId;
        this.messageResId = messageResId;
        this.iconResId = iconResId;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        Composer instance = (Composer) composer;
        ((Integer) changedValue).intValue();
        // For example, captured flags of 0 become 1 before the update.
        int i = this.changed | 1;
        int updatedFlags = ComposeUtils.updateChangedFlags(i);
        // The arguments keep the constructor's order: title, message, icon and action, then the
        // Composer and the flags.
        OnboardingPermissionsScreenKt.PermissionRationale(
                this.titleResId,
                this.messageResId,
                this.iconResId,
                this.action,
                instance,
                updatedFlags
        );
        return Unit.INSTANCE;
    }
}
