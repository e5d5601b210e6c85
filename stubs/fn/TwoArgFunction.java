package fn;

import kotlin.jvm.functions.Function2;

/** Stand-in for Kotlin's Function2 under the name the edit-names restart lambdas use (TwoArgFunction). */
public interface TwoArgFunction<P1, P2, R> extends Function2<P1, P2, R> {
}
