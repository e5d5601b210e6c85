/*
 * On invoke, renders an info line by passing the captured optionLabel function, together with a
 * new t0.Y_2 built from iconColor, to DropdownFieldKt.InfoLine.
 */
package composables;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SectionHeaderContent implements Function2 {
	public final Function0 optionLabel;
	
	public final long iconColor;
	
	public final int changedBits;
	
	public SectionHeaderContent(Function0 optionLabel, long iconColor, int changedBits) {
		this.optionLabel = optionLabel;
		this.iconColor = iconColor;
		this.changedBits = changedBits;
	}
	
	@Override public Object invoke(Object composable, Object flags) {
		Composer composer = (Composer) composable;
		((Integer)flags).intValue();
		// A fresh t0.Y_2 is built from the stored long value each time invoke runs.
		DropdownFieldKt.InfoLine(this.optionLabel, new t0.Y_2(this.iconColor));
		return Unit.INSTANCE;
	}
}
