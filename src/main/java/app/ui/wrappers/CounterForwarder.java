/*
 * Replays FormComposables.Counter with the holder, enabled flag, count and limit captured at
 * construction, using the first invoke argument as the Composer.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;
import core.Done;
import kotlin.jvm.functions.Function2;
import holder.StateHolder;

public final class CounterForwarder implements Function2 {

    public final StateHolder holder;
    public final boolean enabled;
    public final int count;
    public final int limit;
    public final int changed;

    /**
     * The three ints are taken in the order count, limit, then change mask, and must be passed
     * that way to land in the right fields.
     */
    public CounterForwarder(StateHolder stateHolder, boolean z, int i, int i2, int i3) {
        this.holder = stateHolder;
        this.enabled = z;
        this.count = i;
        this.limit = i2;
        this.changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 of the mask is set before updateFlags; the second invoke argument is unused.
        FormComposables.Counter(this.holder, this.enabled, this.count, this.limit, composer, ComposeUtils.updateFlags(this.changed | 1));
        return Done.INSTANCE;
    }
}
