package composables;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Captures the arguments of an OptionIcon call so that Compose can invoke it again.
 */
public final class SectionHeaderContent implements Function2 {
	public final OptionLabel optionLabel;
	
	public final long iconColor;
	
	public final int changedBits;
	
	public SectionHeaderContent(OptionLabel optionLabel, long iconColor, int changedBits) {
		this.optionLabel = optionLabel;
		this.iconColor = iconColor;
		this.changedBits = changedBits;
	}
	
	@Override public Object invoke(Object composable, Object flags) {
		Composer composer = (Composer) composable;
		((Integer)flags).intValue();
		// iconColor is a packed long colour value passed unchanged; changedBits is OR-ed with 1
		// before the update.
		DropdownFieldKt.OptionIcon(this.optionLabel, this.iconColor, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1));
		return Unit.INSTANCE;
	}
}
