package ll;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for the short name under which the files call Kotlin's Intrinsics checks. */
public final class m_2 {
    private m_2() {
    }

    /** Equality as Kotlin's {@code ==}. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
    }

    public static void j(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
