/*
 * Replays LabelComposables.Label for a label string, a modifier and an enabled flag once invoke
 * provides a Composer.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LabelContent implements Function2 {
	public final String label;
	
	public final Modifier modifier;
	
	public final boolean enabled;
	
	public final int changedBits;
	
	public final int defaultBits;
	
	public LabelContent(String label, Modifier modifier, boolean enabled, int changedBits, int defaultBits) {
		this.label = label;
		this.modifier = modifier;
		this.enabled = enabled;
		this.changedBits = changedBits;
		this.defaultBits = defaultBits;
	}
	
	@Override public Object invoke(Object composable, Object flags) {
		Composer composer = (Composer) composable;
		((Integer)flags).intValue();
		// The Composer cast throws ClassCastException for any other type. changedBits has bit 0
		// set before updateChangedFlags, while defaultBits is passed as is.
		LabelComposables.Label(this.label, this.modifier, this.enabled, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1), this.defaultBits);
		return Unit.INSTANCE;
	}
}
