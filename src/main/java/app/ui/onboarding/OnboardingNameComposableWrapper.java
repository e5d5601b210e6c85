/*
 * One Function2 type is shared by two composable calls: classId 0 renders OnboardingNameScreen for
 * a view model, and any other value draws a marker icon for a MarkerType.
 */
package app.ui.onboarding;

import app.di.modules.ComposeUtils;
import app.map.marker.MarkerContentKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import mapmodels.MarkerType;

// Shared composable lambda; classId selects which composable is invoked
public final class OnboardingNameComposableWrapper implements Function2 {
    public final int classId;
    public final Object argument;
    public final int changed;

    /**
     * The constructor order is argument, changed, classId, and the runtime type of argument must
     * match the branch that classId selects, or its cast throws ClassCastException.
     */
    public OnboardingNameComposableWrapper(Object argument, int changed, int classId) {
        this.classId = classId;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int classId = this.classId;
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        switch (classId) {
            case 0: {
                // changed | 1 forces the lowest bit on, so changed 0 becomes 1 before
                // updateChangedFlags.
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                OnboardingNameScreenKt.OnboardingNameScreen((OnboardingNameViewModel) this.argument);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                app.map.marker.MarkerContentKtKt.drawIconFor((MarkerType) this.argument);
                return Unit.INSTANCE;
            }
        }
    }
}
