/*
 * Captures the eleven inputs of FormComposables.FormSection, including header and content lambdas
 * that FormSection receives as values, and replays the call when invoked with a Composer. The
 * constructor order matches FormSection's parameter order. The composer and the processed changed
 * flags are slotted in just before defaultBits.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;

import kotlin.jvm.functions.Function2;

import interaction.ContentModifier;
import kotlin.Unit;

public final class FormSectionContent implements Function2 {
	public final boolean enabled;
	
	public final DialogHolder dialogHolder;
	
	public final Modifier modifier;
	
	public final Function2 header;
	
	public final boolean collapsed;
	
	public final boolean showDivider;
	
	public final ContentModifier contentModifier;
	
	public final Function2 content;
	
	public final int spacing;
	
	public final int changedBits;
	
	public final int defaultBits;
	
	public FormSectionContent(boolean enabled, DialogHolder dialogHolder, Modifier modifier, Function2 header, boolean collapsed, boolean showDivider, ContentModifier contentModifier, Function2 content, int spacing, int changedBits, int defaultBits) {
		this.enabled = enabled;
		this.dialogHolder = dialogHolder;
		this.modifier = modifier;
		this.header = header;
		this.collapsed = collapsed;
		this.showDivider = showDivider;
		this.contentModifier = contentModifier;
		this.content = content;
		this.spacing = spacing;
		this.changedBits = changedBits;
		this.defaultBits = defaultBits;
	}
	
	@Override public Object invoke(Object composable, Object flags) {
		Composer composer = (Composer) composable;
		((Integer)flags).intValue();
		// header and content are passed along as Function2 objects and are not invoked here. A
		// changedBits of 32 goes out as updateChangedFlags(33), and defaultBits goes out
		// unchanged.
		FormComposables.FormSection(this.enabled, this.dialogHolder, this.modifier, this.header, this.collapsed, this.showDivider, this.contentModifier, this.content, this.spacing, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1), this.defaultBits);
		return Unit.INSTANCE;
	}
}
