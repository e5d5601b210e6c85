/*
 * Replays ChipComposables.IconButton for a captured trailing element, enabled flag and modifier,
 * adding the Composer from invoke and both bit masks.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class IconButtonContent implements Function2 {
	public final ListItemTrailing.Trailing trailing;
	
	public final boolean enabled;
	
	public final Modifier modifier;
	
	public final int changedBits;
	
	public final int defaultBits;
	
	public IconButtonContent(ListItemTrailing.Trailing trailing, boolean enabled, Modifier modifier, int changedBits, int defaultBits) {
		this.trailing = trailing;
		this.enabled = enabled;
		this.modifier = modifier;
		this.changedBits = changedBits;
		this.defaultBits = defaultBits;
	}
	
	@Override public Object invoke(Object composable, Object flags) {
		Composer composer = (Composer) composable;
		((Integer)flags).intValue();
		// Only changedBits is run through updateChangedFlags, after bit 0 is set, so 10 is sent as
		// updateChangedFlags(11). defaultBits reaches IconButton exactly as stored.
		ChipComposables.IconButton(this.trailing, this.enabled, this.modifier, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1), this.defaultBits);
		return Unit.INSTANCE;
	}
}
