/*
 * Renders any o0_2 argument as an empty string. Arguments of any other type fail the cast with
 * ClassCastException.
 */
package app.render.options;

import Bl.o0_2;

import kotlin.jvm.functions.Function1;

public final class EmptyStringRenderer implements Function1 {
    public static final EmptyStringRenderer instance = new EmptyStringRenderer();

    @Override
    public final Object invoke(Object it) {
        o0_2 parameter = (o0_2) it;
        int flags = ChannelManager2.flags;
        return "";
    }
}
