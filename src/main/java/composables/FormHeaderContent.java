/*
 * Replays a FormComposables.FormHeader call for a dialog holder and enabled flag once a Composer
 * is supplied to invoke.
 */
package composables;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FormHeaderContent implements Function2 {
	public final DialogHolder dialogHolder;
	
	public final boolean enabled;
	
	public final int changedBits;
	
	/**
	 * The constructor takes changedBits first, an order that differs from both the field order and
	 * FormHeader's parameter order.
	 */
	public FormHeaderContent(int changedBits, DialogHolder dialogHolder, boolean enabled) {
		this.dialogHolder = dialogHolder;
		this.enabled = enabled;
		this.changedBits = changedBits;
	}
	
	@Override public Object invoke(Object composable, Object flags) {
		// Bit 0 is set before updateChangedFlags, so 6 is sent as updateChangedFlags(7).
		int changed = ComposeUtils.updateChangedFlags(this.changedBits | 1);
		((Integer)flags).intValue();
		FormComposables.FormHeader(this.dialogHolder, this.enabled, (Composer)composable, changed);
		return Unit.INSTANCE;
	}
}
