/*
 * Replays SwitchRow.show with the checked flag and toggle callback captured at construction,
 * taking the Composer from the first invoke argument.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;
import core.Done;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ToggleAdapter implements Function2 {

    public final boolean checked;
    public final Function0 onToggle;
    public final int changed;

    public ToggleAdapter(boolean z, Function0 callback, int i) {
        this.checked = z;
        this.onToggle = callback;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 of the mask is set before updateFlags; the second invoke argument is never read.
        SwitchRow.show(this.checked, this.onToggle, composer, ComposeUtils.updateFlags(this.changed | 1));
        return Done.INSTANCE;
    }
}
