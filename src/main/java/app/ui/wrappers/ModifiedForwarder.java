/*
 * Replays ToggleComposables.CheckedRow with the checked flag, position, checked data and modifier
 * captured at construction, using the first invoke argument as the Composer and ignoring the
 * second.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import check.CheckedData;
import app.di.modules.ComposeUtils;
import core.Done;
import kotlin.jvm.functions.Function2;

public final class ModifiedForwarder implements Function2 {

    public final boolean checked;
    public final int position;
    public final CheckedData data;
    public final Modifier modifier;
    public final int changed;

    public ModifiedForwarder(boolean z, int i, CheckedData checkedData, Modifier modifier, int i2) {
        this.checked = z;
        this.position = i;
        this.data = checkedData;
        this.modifier = modifier;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 of the captured mask is set before updateFlags, so each replay passes the stored
        // mask with that bit on.
        ToggleComposables.CheckedRow(this.checked, this.position, this.data, this.modifier, composer, ComposeUtils.updateFlags(this.changed | 1));
        return Done.INSTANCE;
    }
}
