/*
 * Composable callback that renders one captured target with a captured modifier. Kind 0 draws a
 * suggestion row for a pairing info item, and any other kind draws a simple card for an offer
 * cell. Both branches first update the stored mask with its low bit set.
 */
package app.pairing.infoselection;

import app.di.modules.ComposeUtils;

import app.ui.card.ItemCardComposables;

import ui.offer.OfferCellModel;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ModifierContentWrapper implements Function2 {

	public final Modifier modifier;
	public final int changed;
	public final Object target;
	public final int kind;

	/**
	 * The constructor takes changed and kind before modifier and target. Target's type must match
	 * kind.
	 */
	public ModifierContentWrapper(int changed, int kind, Modifier modifier, Object target) {
		this.kind = kind;
		this.modifier = modifier;
		this.target = target;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		int kind = this.kind;

		Composer composer = (Composer) o;
		((Integer) o1).intValue();
		switch (kind) {
			case 0: {
				int c0 = ComposeUtils.updateChangedFlags(changed | 1);
				PairingInfoSuggestionsItem item0 = (PairingInfoSuggestionsItem) target;
				ItemListScreenKt.showItemRow(modifier, item0);
				return Unit.INSTANCE;
			}
			default: {
				int c1 = ComposeUtils.updateChangedFlags(changed | 1);
				OfferCellModel item1 = (OfferCellModel) target;
				ItemCardComposables.SimpleItemCard(modifier, item1);
				return Unit.INSTANCE;
			}
		}
	}
}
