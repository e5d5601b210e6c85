/*
 * Composable callback that shows the item list screen for a captured pairing info selection view
 * model. Before that, it updates the stored mask with its low bit set, and it only casts and
 * unboxes the composer and the incoming mask.
 */
package app.pairing.infoselection;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PairingContentWrapper implements Function2 {

	public final PairingInfoSelectionViewModel viewModel;
	public final int changed;

	public PairingContentWrapper(PairingInfoSelectionViewModel viewModel, int changed) {
		this.viewModel = viewModel;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		Composer composer = (Composer) o;
		((Integer) o1).intValue();
		int c = ComposeUtils.updateChangedFlags(changed | 1);
		ItemListScreenKt.ItemListScreenCall(viewModel);
		return Unit.INSTANCE;
	}
}
