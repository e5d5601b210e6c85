/*
 * Runs one of two composable renderers again from values captured at construction, with the action
 * code picking which: 0 composes ComposeSlots.show and every other code composes
 * ChannelCacheEventContext.render. The untyped slots and the callback are cast only when invoked,
 * so the constructor arguments must match the types the chosen branch expects.
 */
package app.payment.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;

import events.CacheEvent;
import events.ChannelCacheEventContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import stdlib.SelectCallback;
import kotlin.Unit;

public final class ContentRenderer implements Function2 {
    public final int action;
    public final Object first;
    public final Object second;
    public final SelectCallback callback;
    public final int changed;

    /**
     * The action code is the last constructor argument, although it is the first field.
     */
    public ContentRenderer(Object first, Object second, SelectCallback callback, int changed, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        int action = this.action;
        Composer composer = (Composer) composerValue;
        Integer flagsArgument = (Integer) flagsValue;
        switch (action) {
            case 0:
                flagsArgument.getClass();
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                // The SelectCallback is cast to Function1 here, so it must also implement that
                // interface or this throws ClassCastException.
                ComposeSlots.show((Modifier) this.first, (List) this.second, (Function1) this.callback, composer, flags);
                return Unit.INSTANCE;
            default:
                flagsArgument.intValue();
                int flags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                // Every nonzero action reaches this line, with first cast to a CacheEvent and both
                // second and callback cast to Function0.
                ChannelCacheEventContext.render((CacheEvent) this.first, (Function0) this.second, (Function0) this.callback, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
