/*
 * Replays IconText.show with the icon, text, color, modifier and enabled flag captured at
 * construction, taking the Composer from the first invoke argument.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;
import core.Done;
import kotlin.jvm.functions.Function2;

public final class IconTextForwarder implements Function2 {

    public final Integer icon;
    public final String text;
    public final long color;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;
    /**
     * Passed to the callee as its last argument exactly as given, unlike changed.
     */
    public final int defaults;

    public IconTextForwarder(Integer num, String str, long j, Modifier modifier, boolean z, int i, int i2) {
        this.icon = num;
        this.text = str;
        this.color = j;
        this.modifier = modifier;
        this.enabled = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only changed gets bit 0 set and goes through updateFlags; defaults is forwarded
        // untouched, and the boxed icon is handed on as is, null included.
        IconText.show(this.icon, this.text, this.color, this.modifier, this.enabled, composer, ComposeUtils.updateFlags(this.changed | 1), this.defaults);
        return Done.INSTANCE;
    }
}
