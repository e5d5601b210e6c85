/*
 * A filter over ChannelMemory values that maps any EventPayload to null and returns every other
 * value unchanged, null included.
 */
package app.render.options;

import kotlin.jvm.functions.Function1;

import types.ChannelMemory;
import types.EventPayload;

public final class NonWrapperFilter implements Function1 {
    public static final NonWrapperFilter instance = new NonWrapperFilter();

    @Override
    public final Object invoke(Object it) {
        ChannelMemory type = (ChannelMemory) it;
        int flags = ChannelManager2.flags;
        // An EventPayload input yields null, so callers must accept a null result.
        if (type instanceof EventPayload) {
            EventPayload payload = (EventPayload) type;
            type = null;
        }
        return type;
    }
}
