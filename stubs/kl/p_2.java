package kl;

import kotlin.jvm.functions.Function3;

/**
 * Stand-in for the short name under which the files call Kotlin's Function3: Java classes write
 * {@code j(a, b, c)}, Kotlin calls {@code invoke(a, b, c)}.
 */
@FunctionalInterface
public interface p_2<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
    R j(P1 p1, P2 p2, P3 p3);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3) {
        return j(p1, p2, p3);
    }
}
