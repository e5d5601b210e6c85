/*
 * Bundles the ten inputs of ChipComposables.Dropdown, from the dropdown state and line limits to a
 * content modifier and two bit masks, so the call can be re-run later. invoke casts its first
 * argument to Composer and forwards every captured value in the order Dropdown expects.
 * changedBits goes through updateChangedFlags, and defaultBits is passed as stored.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import interaction.ContentModifier;
import kotlin.Unit;

public final class DropdownContent implements Function2 {
	public final DropdownState dropdownState;
	
	public final boolean enabled;
	
	public final int maxLines;
	
	public final Modifier modifier;
	
	public final Function1 onSelect;
	
	public final int minLines;
	
	public final int textStyle;
	
	public final ContentModifier contentModifier;
	
	public final int changedBits;
	
	public final int defaultBits;
	
	public DropdownContent(DropdownState dropdownState, boolean enabled, int maxLines, Modifier modifier, Function1 onSelect, int minLines, int textStyle, ContentModifier contentModifier, int changedBits, int defaultBits) {
		this.dropdownState = dropdownState;
		this.enabled = enabled;
		this.maxLines = maxLines;
		this.modifier = modifier;
		this.onSelect = onSelect;
		this.minLines = minLines;
		this.textStyle = textStyle;
		this.contentModifier = contentModifier;
		this.changedBits = changedBits;
		this.defaultBits = defaultBits;
	}
	
	@Override public Object invoke(Object composable, Object flags) {
		Composer composer = (Composer) composable;
		((Integer)flags).intValue();
		// The argument order mirrors the constructor, except that the composer and the processed
		// changed flags are inserted before defaultBits. A changedBits of 16 would be sent as
		// updateChangedFlags(17).
		ChipComposables.Dropdown(this.dropdownState, this.enabled, this.maxLines, this.modifier, this.onSelect, this.minLines, this.textStyle, this.contentModifier, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1), this.defaultBits);
		return Unit.INSTANCE;
	}
}
