/*
 * Replays a TableCells.TableCell call with a modifier, three slot functions, a dimension, an
 * indicator, two actions and an enabled flag. It forwards the Composer, an adjusted change word
 * and the defaults word. The fields are declared in a different order from the constructor
 * parameters, and invoke follows the constructor order.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import g1.e_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ThreeSlotContent implements Function2 {
    public final Function3 firstSlot;
    public final Function3 secondSlot;
    public final boolean enabled;
    public final Function0 firstAction;
    public final Function3 thirdSlot;
    /**
     * Unlike the raw float dimension, this value arrives already as an e_2 and is passed on
     * without wrapping.
     */
    public final e_2 indicator;
    public final Function0 secondAction;
    public final float dimension;
    public final int changedFlags;
    public final int defaultFlags;
    public final Modifier modifier;
    /**
     * The three Function3 slots share a type, as do the two Function0 actions, so swapping any two
     * of them still compiles; keep the constructor order and the call order in step.
     */
    public ThreeSlotContent(Modifier modifier, Function3 firstSlot, Function3 secondSlot, Function3 thirdSlot, float dimension, e_2 indicator, Function0 firstAction, Function0 secondAction, boolean enabled, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.dimension = dimension;
        this.indicator = indicator;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // A stored change word of 2 is sent as updateChangedFlags(3), and defaultFlags is passed
        // as captured.
        TableCells.TableCell(this.modifier, this.firstSlot, this.secondSlot, this.thirdSlot, this.dimension, this.indicator, this.firstAction, this.secondAction, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
