/*
 * Replays TextFieldComposables.TextField for a modifier, label, hint, enabled and read-only flags
 * and a change callback, supplying the Composer from invoke when the call is made.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class TextFieldContent implements Function2 {
	public final Modifier modifier;
	
	public final String label;
	
	public final boolean enabled;
	
	public final String hint;
	
	public final boolean readOnly;
	
	public final Function1 onChange;
	
	public final int changedBits;
	
	public final int defaultBits;
	
	public TextFieldContent(Modifier modifier, String label, boolean enabled, String hint, boolean readOnly, Function1 onChange, int changedBits, int defaultBits) {
		this.modifier = modifier;
		this.label = label;
		this.enabled = enabled;
		this.hint = hint;
		this.readOnly = readOnly;
		this.onChange = onChange;
		this.changedBits = changedBits;
		this.defaultBits = defaultBits;
	}
	
	@Override public Object invoke(Object composable, Object flags) {
		Composer composer = (Composer) composable;
		((Integer)flags).intValue();
		// The argument order follows the constructor. changedBits is sent as
		// updateChangedFlags(changedBits | 1), so 2 becomes updateChangedFlags(3), and defaultBits
		// goes last, unchanged.
		TextFieldComposables.TextField(this.modifier, this.label, this.enabled, this.hint, this.readOnly, this.onChange, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1), this.defaultBits);
		return Unit.INSTANCE;
	}
}
