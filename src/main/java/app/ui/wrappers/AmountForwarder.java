/*
 * Replays a CardComposables.Amount call with the kind, enabled flag, color and content callback
 * captured at construction; the first invoke argument is used as the Composer and the second is
 * ignored.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;
import core.Done;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class AmountForwarder implements Function2 {

    public final long color;
    public final Function0 content;
    public final int kind;
    public final boolean enabled;
    public final int changed;

    public AmountForwarder(int i, boolean z, long j, Function0 callback, int i2) {
        this.kind = i;
        this.enabled = z;
        this.color = j;
        this.content = callback;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set on the stored change mask before it goes through updateFlags; every other
        // captured value passes through unchanged.
        CardComposables.Amount(this.kind, this.enabled, this.color, this.content, composer, ComposeUtils.updateFlags(this.changed | 1));
        return Done.INSTANCE;
    }
}
