/*
 * Composable content lambda that renders the tip screen from a modifier, its screen state and two
 * callbacks. It forwards the Composer it receives together with the updated changed flags.
 */
package app.tip.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.presentation.tip.DalleLorTripScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierContent implements Function2 {
    public final Modifier modifier;
    public final DalleLorTripScreenState state;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final int flags;

    public ModifierContent(Modifier modifier, DalleLorTripScreenState dalleLorTripScreenState, Function0 function0, Function0 function02, int i) {
        this.modifier = modifier;
        this.state = dalleLorTripScreenState;
        this.onFirst = function0;
        this.onSecond = function02;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Unlike the other content classes in this package, this one passes both the Composer and
        // the derived flags on to the screen function.
        TipScreenKt.showTipScreen(this.modifier, this.state, this.onFirst, this.onSecond, composer, i);
        return Unit.INSTANCE;
    }
}
