/*
 * Forwards a Boolean argument unchanged to the held delegate and always returns Unit. A null
 * argument throws on unboxing, and any other type throws on the cast.
 */
package app.menu;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BooleanForwarderAlt implements Function1 {
    public final /* synthetic */ Function1 delegate;

    public BooleanForwarderAlt(Function1 function1) {
        this.delegate = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean)obj;
        bool.booleanValue();

        Function1 function1 = this.delegate;
        function1.invoke(bool);
        return Unit.INSTANCE;
    }
}
