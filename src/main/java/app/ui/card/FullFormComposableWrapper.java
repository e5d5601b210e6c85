/*
 * Function2 holder that redraws an item card and forwards the card's trailing slot to the captured
 * content lambda.
 */
package app.ui.card;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.components2.SimpleCellColors;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import ui.offer.OfferCellModel;

/**
 * Re-invokes ItemCard with the captured modifier, model, colors, info and content; the content
 * is drawn with the composer of this call.
 */
public final class FullFormComposableWrapper implements Function2 {
    public final Modifier modifier;
    public final OfferCellModel model;
    public final SimpleCellColors colors;
    public final g1.e_2 info;
    /**
     * Three-argument content: it is called with the trailing value, the composer and a literal 0.
     */
    public final Function3 content;
    public final int changedFlags;
    public final int flags;

    public FullFormComposableWrapper(Modifier modifier, OfferCellModel model, SimpleCellColors colors, g1.e_2 info, Function3 content, int changedFlags, int flags) {
        this.modifier = modifier;
        this.model = model;
        this.colors = colors;
        this.info = info;
        this.content = content;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Fails with ClassCastException if the first argument is not a Composer.
        Composer current = (Composer) composer;
        // Each time ItemCard calls the trailing lambda, its value becomes the content's first
        // argument, so the content runs once per trailing call.
        ItemCardComposables.ItemCard(this.modifier, this.model, this.colors, this.info, trailing -> {
            this.content.invoke(trailing, current, 0);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
