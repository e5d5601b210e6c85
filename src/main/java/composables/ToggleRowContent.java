/*
 * Holds a modifier, a section state and an enabled flag and, when invoked, passes exactly those
 * three to DropdownFieldKt.DropdownField.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ToggleRowContent implements Function2 {
	public final Modifier modifier;
	
	public final SectionState sectionState;
	
	public final boolean enabled;
	
	public final int changedBits;
	
	public ToggleRowContent(Modifier modifier, SectionState sectionState, boolean enabled, int changedBits) {
		this.modifier = modifier;
		this.sectionState = sectionState;
		this.enabled = enabled;
		this.changedBits = changedBits;
	}
	
	@Override public Object invoke(Object composable, Object flags) {
		Composer composer = (Composer) composable;
		((Integer)flags).intValue();
		// invoke still requires a Composer as its first argument because of the cast above.
		// DropdownField takes the three stored values in constructor order.
		DropdownFieldKt.DropdownField(this.modifier, this.sectionState, this.enabled);
		return Unit.INSTANCE;
	}
}
