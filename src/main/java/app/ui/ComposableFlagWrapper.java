/*
 * Calls ComposableUtils.showFlag as a Function2 with the stored text, enabled flag and flags; the
 * Integer argument is unboxed and then ignored.
 */
package app.ui;

import app.di.modules.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableFlagWrapper implements Function2 {
    public final boolean enabled;
    public final String text;
    public final int flags;

    public ComposableFlagWrapper(String str, int i, boolean z) {
        this.text = str;
        this.enabled = z;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags | 1 sets the lowest bit before updateChangedFlags. For example, flags 4 is passed
        // in as 5, and flags 5 stays 5.
        ComposableUtils.showFlag(ComposeUtils.updateChangedFlags(this.flags | 1), composer, this.text, this.enabled);
        return Unit.INSTANCE;
    }
}
