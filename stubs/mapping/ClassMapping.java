package mapping;

import kotlin.jvm.internal.Reflection;
import types.TypeInfo;

/**
 * Stand-in for Kotlin's {@code Reflection.getOrCreateKotlinClass} (a Java class's KClass) under the
 * short name the view-model providers in app/booking/callbacks call.
 */
public final class ClassMapping {
    private ClassMapping() {
    }

    public static TypeInfo typeOf(Class<?> javaClass) {
        return new TypeInfo(Reflection.getOrCreateKotlinClass(javaClass));
    }
}
