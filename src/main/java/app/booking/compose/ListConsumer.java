/*
 * Accepts a List and throws if it is null or not a List. Otherwise it does nothing but return
 * Unit.
 */
package app.booking.compose;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListConsumer implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((List) p1, "it");
        return Unit.INSTANCE;
    }
}
