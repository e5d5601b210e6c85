/*
 * Captures the inputs of MessageItemCall.SelectorList and replays the call with the Composer
 * passed to invoke. These are the enabled flag, list and item state, the items list, a selection
 * callback, two colors and a click handler.
 */
package composables;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import list.ListState;
import kotlin.Unit;

public final class SelectorListContent implements Function2 {
	public final boolean enabled;
	
	public final ListState listState;
	
	public final ItemState itemState;
	
	/**
	 * The field is declared as Object, although the constructor only accepts a List, so invoke
	 * must cast it back.
	 */
	public final Object items;
	
	public final Function1 onSelect;
	
	public final long primaryColor;
	
	public final long secondaryColor;
	
	public final Function0 onClick;
	
	public final int changedBits;
	
	public SelectorListContent(boolean enabled, ListState listState, ItemState itemState, List items, Function1 onSelect, long primaryColor, long secondaryColor, Function0 onClick, int changedBits) {
		this.enabled = enabled;
		this.listState = listState;
		this.itemState = itemState;
		this.items = items;
		this.onSelect = onSelect;
		this.primaryColor = primaryColor;
		this.secondaryColor = secondaryColor;
		this.onClick = onClick;
		this.changedBits = changedBits;
	}
	
	@Override public Object invoke(Object composable, Object flags) {
		Composer composer = (Composer) composable;
		((Integer)flags).intValue();
		// items is cast back to List here. changedBits has bit 0 set and goes through
		// updateChangedFlags, so 0 is sent as updateChangedFlags(1).
		MessageItemCall.SelectorList(this.enabled, this.listState, this.itemState, (List)this.items, this.onSelect, this.primaryColor, this.secondaryColor, this.onClick, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1));
		return Unit.INSTANCE;
	}
}
