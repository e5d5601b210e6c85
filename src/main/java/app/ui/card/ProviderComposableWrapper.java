package app.ui.card;

import Fb.O0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import ui.offer.OfferCellModel;

/**
 * Re-invokes ItemCardDefault with the captured modifier and provider model.
 */
public final class ProviderComposableWrapper implements Function2 {
    public final Modifier modifier;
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
        // Only flagsA gets bit 0 set before O0_2.d, so 4 becomes 5; flagsB passes unchanged.
        ItemCardComposables.ItemCardDefault(this.modifier, this.provider, (Composer) composer, O0_2.d(this.flagsA | 1), this.flagsB);
        return Unit.INSTANCE;
    }
}
