package kl;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the short name under which the files call Kotlin's Function0: Java classes write
 * {@code c()}, Kotlin calls {@code invoke()}, and a Kotlin lambda converts to it.
 */
@FunctionalInterface
public interface a_2<R> extends Function0<R> {
    R c();

    @Override
    default R invoke() {
        return c();
    }
}
