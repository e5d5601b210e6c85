/*
 * Holds four strings, a flag and a callback, and on each (Composer, Integer) call renders
 * LongWaitContent with them in constructor order before returning Unit.
 */
package zalvobex;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// 7-arg composable lambda with 4 strings, one boolean flag, one callback, and changedBits.
public final class ComposableWithFlag implements Function2 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final boolean flag;
    public final Function0 action;
    public final int changedBits;

    public ComposableWithFlag(String firstText, String secondText, String thirdText,
                              String fourthText, boolean flag, Function0 action, int changedBits) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.flag = flag;
        this.action = action;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer composerObj = (Composer) composer;
        ((Integer) unused).intValue();
        // Bit 0 is always set, so changedBits 0 yields an input of 1.
        int d = ComposeUtils.updateChangedFlags(changedBits | 1);
        // The four strings share one type, so swapping two of them still compiles. Keep them in
        // constructor order.
        LongWaitContentKt.LongWaitContent(firstText, secondText, thirdText, fourthText, flag,
                                        action);
        return Unit.INSTANCE;
    }
}
