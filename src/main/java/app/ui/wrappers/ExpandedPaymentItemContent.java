/*
 * Captures every argument of SyncOrderKeys.Content, including two separate flag words, and calls
 * it again with a supplied Composer, returning Done. Fields are filled in the constructor's
 * parameter order and passed on in that same order, which is the order Content receives them.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;

import core.Done;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import styles.StyleConfig;

public final class ExpandedPaymentItemContent implements Function2 {
    public final boolean checked;
    public final Function0 onClick;
    public final StyleConfig data;
    public final String label;
    public final int level;
    public final float elevation;
    public final String title;
    /**
     * Second flag word; unlike changed, it goes to conversion without any bit added.
     */
    public final int changed1;
    public final Modifier modifier;
    public final boolean border;
    public final String subtitle;
    /**
     * First flag word; bit 0 is set on it before conversion.
     */
    public final int changed;
    public final boolean endPadding;

    public ExpandedPaymentItemContent(float elevation, int level, String label, StyleConfig data, String title, boolean border, boolean checked, boolean endPadding, String subtitle, Modifier modifier, Function0 onClick, int changed, int changed1) {
        this.elevation = elevation;
        this.level = level;
        this.label = label;
        this.data = data;
        this.title = title;
        this.border = border;
        this.checked = checked;
        this.endPadding = endPadding;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        number.intValue();
        // Only the first word gets bit 0 OR-ed in. With changed 2 and changed1 2, changedFlags
        // receives 3 here and then 2 on the next line.
        int changedFlags = ComposeUtils.changedFlags(this.changed | 1);
        int changedFlags2 = ComposeUtils.changedFlags(this.changed1);
        // Argument order must stay aligned with Content's signature. Several neighbours share a
        // type (three Strings, three booleans), so a swap would still compile.
        SyncOrderKeys.Content(this.elevation, this.level, this.label, this.data, this.title, this.border, this.checked, this.endPadding, this.subtitle, this.modifier, this.onClick, composer, changedFlags, changedFlags2);
        return Done.INSTANCE;
    }
}
