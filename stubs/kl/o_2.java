package kl;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the short name under which the files call Kotlin's Function2: Java classes write
 * {@code u(a, b)}, Kotlin calls {@code invoke(a, b)}.
 */
@FunctionalInterface
public interface o_2<P1, P2, R> extends Function2<P1, P2, R> {
    R u(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return u(p1, p2);
    }
}
