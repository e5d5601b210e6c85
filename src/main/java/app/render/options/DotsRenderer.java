/*
 * A Function1 that casts its argument to o0_2 and always renders it as three dots, whatever it
 * holds.
 */
package app.render.options;

import Bl.o0_2;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class DotsRenderer implements Function1 {
    public static final DotsRenderer instance = new DotsRenderer();

    @Override
    public final Object invoke(Object it) {
        // A non-o0_2 argument throws ClassCastException here.
        o0_2 parameter = (o0_2) it;
        KProperty<Object>[] properties = DialogContents.PROPERTIES;
        return "...";
    }
}
