/*
 * Replays CardComposables.Placeholder with only the captured change mask, forcing bit 0 and
 * passing it through updateFlags, with the first invoke argument as the Composer.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;
import core.Done;
import kotlin.jvm.functions.Function2;

public final class SimpleComposableForwarder implements Function2 {
    public final int changed;

    public SimpleComposableForwarder(int i) {
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CardComposables.Placeholder(ComposeUtils.updateFlags(this.changed | 1), (Composer) obj);
        return Done.INSTANCE;
    }
}
