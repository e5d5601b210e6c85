/*
 * Binds a string to a one-argument click handler so it can be passed where a no-argument action is
 * expected. Invoking it calls onClick with the stored value and returns Unit.
 */
package app.chat.message;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class DeferredClick implements Function0 {

    public final Function1 onClick;

    public final String value;

    public DeferredClick(String value, Function1 onClick) {
        this.onClick = onClick;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(this.value);
        return Unit.INSTANCE;
    }
}
