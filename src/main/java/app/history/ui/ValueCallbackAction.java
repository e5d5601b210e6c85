/*
 * A Function0 that, when invoked, calls the stored Function1 with the captured index boxed as an
 * Integer and returns Unit; callback must be non-null.
 */
package app.history.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallbackAction implements Function0 {
    public final Function1 callback;
    public final int index;

    public ValueCallbackAction(int index, Function1 callback) {
        this.callback = callback;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callback.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
