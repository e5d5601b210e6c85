/*
 * Takes a SemanticsReceiver and passes it to SemanticsSetters.apply, keeping no state and
 * returning Unit.
 */
package app.deliveryorder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import semantics.SemanticsReceiver;
import semantics.SemanticsSetters;

public final class SemanticsConfigurer implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SemanticsReceiver receiver = (SemanticsReceiver) obj;
        SemanticsSetters.apply(receiver);
        return Unit.INSTANCE;
    }
}
