/*
 * Holds a value string, an optional iconRes, enabled and error flags, a color and a click handler.
 * On invoke it renders them through MessageItemCall.TextInput with the caller's Composer.
 */
package composables;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TextInputContent implements Function2 {
	public final String value;
	
	public final Integer iconRes;
	
	public final boolean enabled;
	
	/**
	 * The color is kept as a raw long and passed to TextInput without conversion.
	 */
	public final long color;
	
	public final boolean isError;
	
	public final Function0 onClick;
	
	public final int changedBits;
	
	public TextInputContent(String value, Integer iconRes, boolean enabled, long color, boolean isError, Function0 onClick, int changedBits) {
		this.value = value;
		this.iconRes = iconRes;
		this.enabled = enabled;
		this.color = color;
		this.isError = isError;
		this.onClick = onClick;
		this.changedBits = changedBits;
	}
	
	@Override public Object invoke(Object composable, Object flags) {
		Composer composer = (Composer) composable;
		((Integer)flags).intValue();
		// Only changedBits is supplied, and setting its bit 0 turns 4 into updateChangedFlags(5).
		MessageItemCall.TextInput(this.value, this.iconRes, this.enabled, this.color, this.isError, this.onClick, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1));
		return Unit.INSTANCE;
	}
}
