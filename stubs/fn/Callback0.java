package fn;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Kotlin's Function0 under the name the delivery order's suppliers use (Callback0,
 * whose invoke they name call).
 */
public interface Callback0 extends Function0<Object> {
    Object call();

    @Override
    default Object invoke() {
        return call();
    }
}
