/*
 * Composable callback that draws list content from two captured lists. It passes on the composer
 * it is given and the flags derived from the stored mask with its low bit set.
 */
package app.ui.lambdas;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ListContentWrapper implements Function2 {

	public final List subItems;
	public final int changed;
	public final List items;

	/**
	 * The constructor order is mask, then items, then sub-items.
	 */
	public ListContentWrapper(int changed, List items, List subItems) {
		this.items = items;
		this.subItems = subItems;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		Composer composer = (Composer) o;
		((Integer) o1).intValue();
		int c = ComposeUtils.updateChangedFlags(changed | 1);
		ListComposables.listContent(items, subItems, composer, c);
		return Unit.INSTANCE;
	}
}
