/*
 * Holds the tip content's arguments and replays them into showTipScreen each time Compose calls it
 * with a composer and an Integer.
 */
package app.presentation.tip;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/**
 * Restart lambda for DalleLorTripContent; it holds the arguments so Compose can call it again with
 * the same inputs.
 */
public final class TipSheetComposableOverload implements kotlin.jvm.functions.Function2 {

    public final int flags;
    public final Function1 onValue;
    public final kotlin.jvm.functions.Function0 onDone;
    public final kotlin.jvm.functions.Function0 onSkip;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final DalleLorTripScreenState state;
    public final Modifier modifier;

    /**
     * The done callback is stored as onDone and the tip callback as onValue; invoke passes them in
     * that order after modifier and state.
     */
    public TipSheetComposableOverload(Modifier modifier, DalleLorTripScreenState state, kotlin.jvm.functions.Function0 done, Function1 tip, kotlin.jvm.functions.Function0 retry, kotlin.jvm.functions.Function0 skip, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.onDone = done;
        this.onValue = tip;
        this.onRetry = retry;
        this.onSkip = skip;
        this.flags = flags;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composerArg, java.lang.Object obj) {
        Composer composer = (Composer) composerArg;
        ((Integer) obj).getClass();
        DalleLorTripScreenKtKt.showTipScreen(modifier, state, onDone, onValue, onRetry, onSkip);
        return Unit.INSTANCE;
    }
}
