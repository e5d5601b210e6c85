/*
 * Captures a modifier, two flags, a label, a selection callback and two zero-argument functions so
 * they can later be rendered as one composable call. When invoked, it passes these seven captured
 * values, in constructor order, to DropdownFieldKt.ContentPreviewDropdownTItle.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ActionRowContent implements Function2 {
	public final Modifier modifier;
	
	public final boolean enabled;
	
	public final boolean expanded;
	
	public final String label;
	
	public final Function1 onSelect;
	
	public final Function0 titleText;
	
	public final Function0 optionLabel;
	
	public final int changedBits;
	
	public ActionRowContent(Modifier modifier, boolean enabled, boolean expanded, String label, Function1 onSelect, Function0 titleText, Function0 optionLabel, int changedBits) {
		this.modifier = modifier;
		this.enabled = enabled;
		this.expanded = expanded;
		this.label = label;
		this.onSelect = onSelect;
		this.titleText = titleText;
		this.optionLabel = optionLabel;
		this.changedBits = changedBits;
	}
	
	/**
	 * The first argument is cast to Composer and the second to Integer, so anything else throws
	 * ClassCastException. Unit.INSTANCE is returned because Function2 requires a result.
	 */
	@Override public Object invoke(Object composable, Object flags) {
		Composer composer = (Composer) composable;
		((Integer)flags).intValue();
		DropdownFieldKt.ContentPreviewDropdownTItle(this.modifier, this.enabled, this.expanded, this.label, this.onSelect, this.titleText, this.optionLabel);
		return Unit.INSTANCE;
	}
}
