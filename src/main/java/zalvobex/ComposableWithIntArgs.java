/*
 * Captures two strings, two ints, a flag and a callback. When invoked with a Composer and an
 * Integer, it passes them to WaitingContent in constructor order and returns Unit.
 */
package zalvobex;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable lambda that takes 2 strings + 2 ints + 1 boolean + 1 callback
public final class ComposableWithIntArgs implements Function2 {
    public final String firstText;
    public final String secondText;
    public final int firstValue;
    public final int secondValue;
    public final boolean flag;
    public final Function0 action;
    public final int changedBits;

    public ComposableWithIntArgs(String firstText, String secondText, int firstValue,
                                 int secondValue, boolean flag, Function0 action, int changedBits) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.flag = flag;
        this.action = action;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer composerObj = (Composer) composer;
        ((Integer) unused).intValue();
        // 1 is ORed into changedBits, so 2 becomes 3.
        int d = ComposeUtils.updateChangedFlags(changedBits | 1);
        // The two ints share a type, and so do the two texts, so a swap compiles without any
        // error. Keep WaitingContent's order.
        WaitingContentKt.WaitingContent(firstText, secondText, firstValue, secondValue, flag,
                                        action);
        return Unit.INSTANCE;
    }
}
