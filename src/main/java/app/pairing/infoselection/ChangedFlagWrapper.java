/*
 * Composable callback that shows the placeholder content when invoked. Before that, it sets the
 * low bit on the captured change mask and passes the result to updateChangedFlags.
 */
package app.pairing.infoselection;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ChangedFlagWrapper implements Function2 {

	public final int changed;

	public ChangedFlagWrapper(int changed) {
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		Composer composer = (Composer) o;
		((Integer) o1).intValue();
		int c = ComposeUtils.updateChangedFlags(changed | 1);
		ItemListScreenKt.showPlaceholder();
		return Unit.INSTANCE;
	}
}
