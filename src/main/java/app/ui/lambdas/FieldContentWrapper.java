/*
 * Composable callback that draws field content from a captured modifier, title, subtitle and
 * enabled flag. It passes on the composer it receives along with the updated flags.
 */
package app.ui.lambdas;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class FieldContentWrapper implements Function2 {

	public final String title;
	public final Modifier modifier;
	public final String subtitle;
	public final boolean enabled;
	public final int changed;

	public FieldContentWrapper(Modifier modifier, String title, String subtitle, boolean enabled, int changed) {
		this.modifier = modifier;
		this.title = title;
		this.subtitle = subtitle;
		this.enabled = enabled;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		Composer composer = (Composer) o;
		((Integer) o1).intValue();
		// The stored mask gets its low bit set before updateChangedFlags; for example, 6 becomes
		// 7.
		int c = ComposeUtils.updateChangedFlags(changed | 1);
		String t = title;
		String s = subtitle;
		boolean e = enabled;
		ListComposables.fieldContent(modifier, t, s, e, composer, c);
		return Unit.INSTANCE;
	}
}
