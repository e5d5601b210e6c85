/*
 * Reacts to a selected string in two steps. It first reports the name of the dropdown state's
 * current item to onChange, then calls findItem with the new string.
 */
package composables;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import option.OptionItem;
import kotlin.Unit;

public final class SelectionChangeListener implements Function1 {
	public final DropdownState dropdownState;
	
	public final Function1 onChange;
	
	public SelectionChangeListener(DropdownState dropdownState, Function1 onChange) {
		this.dropdownState = dropdownState;
		this.onChange = onChange;
	}
	
	@Override public Object invoke(Object value) {
		String text = (String)value;
		Intrinsics.checkNotNullParameter(text, "it");
		DropdownState state = this.dropdownState;
		// getShape is read before findItem runs, so onChange receives the name from getShape as it
		// stood when the event arrived. If getShape returns null, onChange is skipped but findItem
		// still runs.
		OptionItem selected = state.getShape();
		if (selected != null) {
			String name = selected.name();
			this.onChange.invoke(name);
		}
		
		state.findItem(text);
		return Unit.INSTANCE;
	}
}
