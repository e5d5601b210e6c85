/*
 * Captures three text values, three flags, three change callbacks and one action, so that each
 * invoke renders NameScreenContent again with the same inputs.
 */
package app.ui.onboarding;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OnboardingNameFieldsContent
implements Function2 {
    public final String firstValue;
    public final Function1 onFirstChange;
    public final String secondValue;
    public final Function1 onSecondChange;
    public final String thirdValue;
    public final boolean firstFlag;
    public final Function1 onThirdChange;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function0 onAction;
    public final int changed;

    /**
     * The constructor takes changed, the three values, onAction, the three callbacks, then the
     * three flags, so a call site must follow this order and not the field order.
     */
    public OnboardingNameFieldsContent(int changed, String firstValue, String secondValue, String thirdValue, Function0 onAction, Function1 onFirstChange, Function1 onSecondChange, Function1 onThirdChange, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        this.firstValue = firstValue;
        this.onFirstChange = onFirstChange;
        this.secondValue = secondValue;
        this.onSecondChange = onSecondChange;
        this.thirdValue = thirdValue;
        this.firstFlag = firstFlag;
        this.onThirdChange = onThirdChange;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        // NameScreenContent receives each value next to its callback, with firstFlag between
        // thirdValue and onThirdChange and onAction last; swapping two Function1 or two boolean
        // arguments would still compile but wire the wrong field.
        OnboardingNameScreenKt.NameScreenContent(this.firstValue, this.onFirstChange, this.secondValue, this.onSecondChange, this.thirdValue, this.firstFlag, this.onThirdChange, this.secondFlag, this.thirdFlag, this.onAction);
        return Unit.INSTANCE;
    }
}
