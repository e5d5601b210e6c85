/*
 * Captures a chip list and an enabled flag and, when invoked with a Composer, renders them through
 * ChipComposables.ChipList.
 */
package composables;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ChipRowContent implements Function2 {
	public final List chips;
	
	public final boolean enabled;
	
	public final int changedBits;
	
	public ChipRowContent(int changedBits, List chips, boolean enabled) {
		this.chips = chips;
		this.enabled = enabled;
		this.changedBits = changedBits;
	}
	
	@Override public Object invoke(Object composable, Object flags) {
		// changedBits | 1 sets the low bit, so 2 becomes 3, before the result goes through
		// updateChangedFlags for the nested call.
		int changed = ComposeUtils.updateChangedFlags(this.changedBits | 1);
		((Integer)flags).intValue();
		ChipComposables.ChipList(this.chips, this.enabled, (Composer)composable, changed);
		return Unit.INSTANCE;
	}
}
