package functions;

import kotlin.jvm.functions.Function3;

/** Stand-in for Kotlin's Function3 under the name some files use (ComposableSlot3). */
public interface ComposableSlot3<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
