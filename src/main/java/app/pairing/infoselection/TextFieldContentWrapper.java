/*
 * Composable callback that shows the search field with a captured label and change callback. It
 * updates the stored mask with its low bit set, and it only casts and unboxes the composer and the
 * incoming mask.
 */
package app.pairing.infoselection;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

public final class TextFieldContentWrapper implements Function2 {

	public final String label;
	public final Function1 onChange;
	public final int changed;

	/**
	 * The constructor takes the mask first, which differs from the field order.
	 */
	public TextFieldContentWrapper(int changed, String label, Function1 onChange) {
		this.label = label;
		this.onChange = onChange;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		Composer composer = (Composer) o;
		((Integer) o1).intValue();
		int c = ComposeUtils.updateChangedFlags(changed | 1);
		ItemListScreenKt.showSearchField(label, onChange);
		return Unit.INSTANCE;
	}
}
