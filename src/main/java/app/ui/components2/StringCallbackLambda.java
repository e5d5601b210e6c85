package app.ui.components2;

import kotlin.jvm.functions.Function1;

/**
 * Forwards every non-null String to the wrapped callback, ignores what that returns, and yields
 * Unit.
 */
public final class StringCallbackLambda implements Function1 {
    public final Function1 callback;

    public StringCallbackLambda(Function1 callback) {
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
