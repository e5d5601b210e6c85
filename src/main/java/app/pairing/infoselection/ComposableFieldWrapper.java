/*
 * Holds the arguments of an item-list composable so it can run later as a two-argument function.
 * On invoke it casts the first argument to the composer and updates the stored mask with its low
 * bit set. It then passes the stored modifier, items, label, selection callback and per-item
 * content to the item list.
 */
package app.pairing.infoselection;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class ComposableFieldWrapper implements Function2 {

	public final String label;
	public final Modifier modifier;
	public final List items;
	public final Function1 onSelect;
	public final Function2 content;
	public final int changed;
	public final int changedFlags;

	/**
	 * The constructor takes modifier and items before label, which differs from the field order,
	 * so callers must pass them in this order.
	 */
	public ComposableFieldWrapper(Modifier modifier, List items, String label, Function1 onSelect, Function2 content, int changed, int changedFlags) {
		this.modifier = modifier;
		this.items = items;
		this.label = label;
		this.onSelect = onSelect;
		this.content = content;
		this.changed = changed;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object o1, Object o2) {
		Composer composer = (Composer) o1;
		((Integer) o2).intValue();
		int c = ComposeUtils.updateChangedFlags(changed | 1);
		String l = label;
		Function2 content1 = content;
		int flags = changedFlags;
		ItemListScreenKt.showItemList(modifier, items, l, onSelect, content1);
		return Unit.INSTANCE;
	}
}
