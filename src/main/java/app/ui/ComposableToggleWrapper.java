/*
 * Calls ComposableUtils.showToggle as a Function2 with the stored enabled flag and callback plus
 * the Composer; the Integer argument is ignored.
 */
package app.ui;

import app.di.modules.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableToggleWrapper implements Function2 {
    public final Function1 callback;
    public final boolean enabled;
    public final int flags;

    public ComposableToggleWrapper(boolean z, Function1 function1, int i) {
        this.enabled = z;
        this.callback = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on flags before updateChangedFlags. For example, a flags value of
        // 0 is passed in as 1.
        ComposableUtils.showToggle(this.enabled, this.callback, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
