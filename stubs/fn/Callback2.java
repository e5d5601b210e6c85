package fn;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Kotlin's Function2 under the name the delivery order's restart lambdas use
 * (Callback2, whose invoke they name call).
 */
public interface Callback2 extends Function2<Object, Object, Object> {
    Object call(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return call(first, second);
    }
}
