/*
 * Captures a title and an optional icon resource, then calls TitleUi.Title with them and a given
 * Composer, returning Done.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;

import core.Done;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {
    public final String title;
    /**
     * Nullable boxed Integer, passed through as is.
     */
    public final Integer iconRes;
    public final int changed;

    public TitleContent(String title, Integer iconRes, int changed) {
        this.title = title;
        this.iconRes = iconRes;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        String title = this.title;
        Integer iconRes = this.iconRes;
        // Bit 0 is set before conversion, so a stored 0 becomes 1.
        int flags = this.changed | 1;
        int changedFlags = ComposeUtils.changedFlags(flags);
        TitleUi.Title(title, iconRes, composer, changedFlags);
        return Done.INSTANCE;
    }
}
