package app.ui.card;

import Fb.O0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.components2.SimpleCellColors;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import ui.offer.OfferCellModel;

/**
 * Re-invokes ItemCardWithDefaults with the captured modifier, model, colors and info; it takes no
 * content argument.
 */
public final class FormStateComposableWrapper implements Function2 {
    public final Modifier modifier;
    public final OfferCellModel model;
    public final SimpleCellColors colors;
    public final g1.e_2 info;
    public final int flagsA;
    public final int flagsB;

    public FormStateComposableWrapper(Modifier modifier, OfferCellModel model, SimpleCellColors colors, g1.e_2 info, int flagsA, int flagsB) {
        this.modifier = modifier;
        this.model = model;
        this.colors = colors;
        this.info = info;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // flagsA has bit 0 forced on before O0_2.d, so 8 becomes 9; flagsB is forwarded unchanged.
        ItemCardComposables.ItemCardWithDefaults(this.modifier, this.model, this.colors, this.info, (Composer) composer, O0_2.d(this.flagsA | 1), this.flagsB);
        return Unit.INSTANCE;
    }
}
