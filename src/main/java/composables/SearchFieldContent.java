/*
 * Holds the sixteen inputs of ChipComposables.SearchField and replays the call when invoked with a
 * Composer. These cover the text state, label and hint, trailing element, error and single-line
 * flags, styling and two callbacks. Each captured value is forwarded in constructor order. Unlike
 * the other replayed calls in this package, both bit masks pass through
 * ComposeUtils.updateChangedFlags, and only changedBits also gets bit 0 set first.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;

import textinput.TextState;
import textinput.VisualTransformationFactory;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import fieldstyle.ColorScheme;
import fieldstyle.FormFieldShape;
import kotlin.Unit;

public final class SearchFieldContent implements Function2 {
	public final TextState textState;
	
	public final boolean enabled;
	
	public final boolean readOnly;
	
	public final String label;
	
	public final String hint;
	
	public final ListItemTrailing trailing;
	
	public final boolean isError;
	
	public final boolean singleLine;
	
	public final Modifier modifier;
	
	public final VisualTransformationFactory visualTransformationFactory;
	
	public final ColorScheme colorScheme;
	
	public final FormFieldShape shape;
	
	public final Function1 onValueChange;
	
	public final Function1 onAction;
	
	public final int changedBits;
	
	public final int defaultBits;
	
	/**
	 * Each argument is stored in the field of the same name with no checking, so any null reaches
	 * SearchField as given.
	 */
	public SearchFieldContent(TextState textState, boolean enabled, boolean readOnly, String label, String hint, ListItemTrailing trailing, boolean isError, boolean singleLine, Modifier modifier, VisualTransformationFactory visualTransformationFactory, ColorScheme colorScheme, FormFieldShape shape, Function1 onValueChange, Function1 onAction, int changedBits, int defaultBits) {
		this.textState = textState;
		this.enabled = enabled;
		this.readOnly = readOnly;
		this.label = label;
		this.hint = hint;
		this.trailing = trailing;
		this.isError = isError;
		this.singleLine = singleLine;
		this.modifier = modifier;
		this.visualTransformationFactory = visualTransformationFactory;
		this.colorScheme = colorScheme;
		this.shape = shape;
		this.onValueChange = onValueChange;
		this.onAction = onAction;
		this.changedBits = changedBits;
		this.defaultBits = defaultBits;
	}
	
	@Override public Object invoke(Object composable, Object flags) {
		Composer composer = (Composer) composable;
		((Integer)flags).intValue();
		// For changedBits 12 and defaultBits 3, the call receives updateChangedFlags(13) and
		// updateChangedFlags(3).
		ChipComposables.SearchField(this.textState, this.enabled, this.readOnly, this.label, this.hint, this.trailing, this.isError, this.singleLine, this.modifier, this.visualTransformationFactory, this.colorScheme, this.shape, this.onValueChange, this.onAction, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1), ComposeUtils.updateChangedFlags(this.defaultBits));
		return Unit.INSTANCE;
	}
}
