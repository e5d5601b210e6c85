package checks;

/** Stand-in for Kotlin's parameter null check (Intrinsics.checkNotNullParameter) under the name some files use. */
public final class Checks {
    private Checks() {
    }

    public static void requireParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
