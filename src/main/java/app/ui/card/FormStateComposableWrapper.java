/*
 * Function2 holder that redraws a value item card from the modifier, model, colors and info
 * captured at construction.
 */
package app.ui.card;

import androidx.compose.ui.Modifier;

import app.ui.components2.SimpleCellColors;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import ui.offer.OfferCellModel;

/**
 * Re-invokes ValueItemCard with the captured modifier, model, colors and info; it takes no
 * content argument.
 */
public final class FormStateComposableWrapper implements Function2 {
    /**
     * All four card inputs are fixed at construction, so every invoke draws the card from the same
     * values.
     */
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
        ItemCardComposables.ValueItemCard(this.modifier, this.model, this.colors, this.info);
        return Unit.INSTANCE;
    }
}
