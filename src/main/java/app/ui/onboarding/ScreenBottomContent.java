/*
 * Holds the inputs of OnboardingNameScreenBottom, which are three strings, three flags, three
 * change callbacks and an action, and replays them on each invoke. The constructor shares its
 * parameter order with OnboardingNameFieldsContent.
 */
package app.ui.onboarding;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenBottomContent
implements Function2 {
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final boolean firstFlag;
    public final Function1 onFirstChange;
    public final Function1 onSecondChange;
    public final Function1 onThirdChange;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function0 onAction;
    public final int changed;

    /**
     * Parameters arrive as changed, the three values, onAction, the three callbacks and the three
     * flags, and each is stored in the field of the same name.
     */
    public ScreenBottomContent(int changed, String firstValue, String secondValue, String thirdValue, Function0 onAction, Function1 onFirstChange, Function1 onSecondChange, Function1 onThirdChange, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.firstFlag = firstFlag;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
        this.onThirdChange = onThirdChange;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The Composer and the Integer argument are cast, so arguments of any other type throw
        // ClassCastException.
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // changed | 1 turns on the lowest bit, so 2 becomes 3, before updateChangedFlags.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        // OnboardingNameScreenBottom takes the captured fields in its parameter order; keep this
        // order the same as its parameter list when adding fields.
        OnboardingNameScreenKt.OnboardingNameScreenBottom(this.firstValue, this.secondValue, this.thirdValue, this.firstFlag, this.onFirstChange, this.onSecondChange, this.onThirdChange, this.secondFlag, this.thirdFlag, this.onAction);
        return Unit.INSTANCE;
    }
}
