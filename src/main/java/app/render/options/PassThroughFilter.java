/*
 * An identity function over ChannelMemory. It casts the argument and returns it as is, so null
 * passes through and other types throw ClassCastException.
 */
package app.render.options;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import types.ChannelMemory;

public final class PassThroughFilter implements Function1 {
    public static final PassThroughFilter instance = new PassThroughFilter();

    @Override
    public final Object invoke(Object it) {
        ChannelMemory type = (ChannelMemory) it;
        KProperty<Object>[] properties = DialogContents.PROPERTIES;
        return type;
    }
}
