package function;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Kotlin's {@code Function0} under the short name the view-model providers in
 * app/booking/callbacks implement (their {@code invoke} named {@code get}).
 */
public interface ValueProvider extends Function0<Object> {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
