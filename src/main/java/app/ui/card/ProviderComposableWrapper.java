/*
 * Function2 holder that redraws the badge card for one offer cell model each time it is invoked.
 */
package app.ui.card;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import ui.offer.OfferCellModel;

/**
 * Re-invokes BadgeItemCard with the captured modifier and provider model.
 */
public final class ProviderComposableWrapper implements Function2 {
    public final Modifier modifier;
    /**
     * Fixed at construction, so every invoke shows the same model with the same modifier.
     */
    public final OfferCellModel provider;
    public final int flagsA;
    public final int flagsB;

    public ProviderComposableWrapper(Modifier modifier, OfferCellModel provider, int flagsA, int flagsB) {
        this.modifier = modifier;
        this.provider = provider;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ItemCardComposables.BadgeItemCard(this.modifier, this.provider);
        return Unit.INSTANCE;
    }
}
