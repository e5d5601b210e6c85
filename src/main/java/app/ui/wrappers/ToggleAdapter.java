package app.ui.wrappers;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;
import core.Done;
import functions.BiCallback;
import functions.Callback;

/**
 * Replays SwitchRow.show with the checked state and toggle callback. Only the Composer is read
 * from invoke.
 */
public final class ToggleAdapter implements BiCallback {

    public final boolean checked;
    public final Callback onToggle;
    public final int changed;

    public ToggleAdapter(boolean z, Callback callback, int i) {
        this.checked = z;
        this.onToggle = callback;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // changed | 1 is applied here, never stored.
        SwitchRow.show(this.checked, this.onToggle, composer, ComposeUtils.updateFlags(this.changed | 1));
        return Done.INSTANCE;
    }
}
