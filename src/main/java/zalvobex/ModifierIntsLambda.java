/*
 * Stores a Modifier and two ints and, when invoked with a Composer and an Integer, passes them to
 * ProgressBars.progressSegments, returning Unit.
 */
package zalvobex;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

// Like ModifierFloatLambda but takes two int args forwarded straight
//  to ProgressBars.progressSegments.
public final class ModifierIntsLambda implements Function2 {
    public final Modifier modifier;
    public final int firstValue;
    public final int secondValue;
    public final int changedBits;

    public ModifierIntsLambda(Modifier modifier, int firstValue, int secondValue,
                              int changedBits) {
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer composerObj = (Composer) composer;
        ((Integer) unused).getClass();
        int d = ComposeUtils.updateChangedFlags(changedBits | 1);
        int firstValue = this.firstValue;
        int secondValue = this.secondValue;
        // Both values are ints, so swapping them compiles. firstValue must stay the second
        // argument.
        ProgressBars.progressSegments(modifier, firstValue, secondValue);
        return Unit.INSTANCE;
    }
}
