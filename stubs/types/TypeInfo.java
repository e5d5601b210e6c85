package types;

import kotlin.reflect.KClass;

/**
 * Stand-in for Kotlin's {@code KClass} under the short name the view-model providers in
 * app/booking/callbacks read (its qualified name).
 */
public final class TypeInfo {
    private final KClass<?> kotlinClass;

    public TypeInfo(KClass<?> kotlinClass) {
        this.kotlinClass = kotlinClass;
    }

    public KClass<?> getKotlinClass() {
        return kotlinClass;
    }

    public String getQualifiedName() {
        return kotlinClass.getQualifiedName();
    }
}
