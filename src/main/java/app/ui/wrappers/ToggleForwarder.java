/*
 * Replays ToggleComposables.Toggle with the checked and enabled flags, toggle callback and label
 * captured at construction, using the first invoke argument as the Composer.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;
import core.Done;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ToggleForwarder implements Function2 {
    public final boolean checked;
    public final Function0 onToggle;
    public final boolean enabled;
    public final String label;
    public final int changed;

    /**
     * The two booleans are checked then enabled; passing them in the other order would swap the
     * two flags.
     */
    public ToggleForwarder(boolean z, boolean z2, Function0 callback, String str, int i) {
        this.checked = z;
        this.enabled = z2;
        this.onToggle = callback;
        this.label = str;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ToggleComposables.Toggle(this.checked, this.enabled, this.onToggle, this.label, composer, ComposeUtils.updateFlags(this.changed | 1));
        return Done.INSTANCE;
    }
}
