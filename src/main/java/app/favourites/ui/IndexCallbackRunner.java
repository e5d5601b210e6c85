/*
 * Defers a call to a one-argument callback: invoke boxes the stored int and passes it on, so value
 * 3 becomes callback.invoke(3), then returns Unit.
 */
package app.favourites.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class IndexCallbackRunner implements kotlin.jvm.functions.Function0 {
    public final Function1 callback;
    public final int value;

    public IndexCallbackRunner(int value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Integer value = Integer.valueOf(this.value);
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
