/*
 * Passes each non-null String it receives straight to the captured callback and returns Unit,
 * discarding the callback's result.
 */
package app.ui.components2;

import kotlin.jvm.functions.Function1;

public final class StringCallbackForwarder implements Function1 {
    public final Function1 callback;

    public StringCallbackForwarder(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        String value = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "it");
        this.callback.invoke(value);
        return kotlin.Unit.INSTANCE;
    }
}
