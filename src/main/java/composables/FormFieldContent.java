/*
 * Stores every argument of FormComposables.FormField and re-issues that call on invoke with the
 * Composer handed in. The dialog holder, content lambda, labelRes, readOnly and isError flags and
 * content modifier reach FormField unchanged. Only changedBits is reworked, by setting bit 0 and
 * passing the result through updateChangedFlags.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;

import kotlin.jvm.functions.Function2;

import interaction.ContentModifier;
import kotlin.Unit;

public final class FormFieldContent implements Function2 {
	public final DialogHolder dialogHolder;
	
	public final Modifier modifier;
	
	public final Function2 content;
	
	public final boolean enabled;
	
	public final Integer labelRes;
	
	public final boolean readOnly;
	
	public final boolean isError;
	
	public final ContentModifier contentModifier;
	
	public final int defaultBits;
	
	public final int changedBits;
	
	public FormFieldContent(DialogHolder dialogHolder, Modifier modifier, Function2 content, boolean enabled, Integer labelRes, boolean readOnly, boolean isError, ContentModifier contentModifier, int defaultBits, int changedBits) {
		this.dialogHolder = dialogHolder;
		this.modifier = modifier;
		this.content = content;
		this.enabled = enabled;
		this.labelRes = labelRes;
		this.readOnly = readOnly;
		this.isError = isError;
		this.contentModifier = contentModifier;
		this.defaultBits = defaultBits;
		this.changedBits = changedBits;
	}
	
	@Override public Object invoke(Object composable, Object flags) {
		Composer composer = (Composer) composable;
		((Integer)flags).intValue();
		// Here defaultBits comes before the composer, whereas every other call in this package
		// passes its default bits last. For changedBits 0, the value sent is
		// updateChangedFlags(1).
		FormComposables.FormField(this.dialogHolder, this.modifier, this.content, this.enabled, this.labelRes, this.readOnly, this.isError, this.contentModifier, this.defaultBits, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1));
		return Unit.INSTANCE;
	}
}
