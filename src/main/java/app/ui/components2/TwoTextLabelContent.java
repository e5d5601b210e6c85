/*
 * Replays TwoTextLabels.TwoTextLabel with three strings and two click callbacks, forwarding the
 * Composer and an adjusted change word.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import labels.TwoTextLabels;

public final class TwoTextLabelContent implements Function2 {
    public final Function0 onFirstClick;
    public final Function0 onSecondClick;
    public final String secondText;
    public final String thirdText;
    public final int changedFlags;
    public final String firstText;
    /**
     * All three texts are Strings and both callbacks are Function0, so swapped arguments still
     * compile; the call depends on the constructor order.
     */
    public TwoTextLabelContent(String firstText, String secondText, String thirdText, Function0 onFirstClick, Function0 onSecondClick, int changedFlags) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Bit 0 of the stored word is set before updateChangedFlags, so a stored 4 becomes
        // updateChangedFlags(5).
        TwoTextLabels.TwoTextLabel(this.firstText, this.secondText, this.thirdText, this.onFirstClick, this.onSecondClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
