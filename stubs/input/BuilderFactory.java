package input;

/** Kotlin's StringBuilder creation under the name app.markup.Attribute calls it by: a builder holding the given start. */
public final class BuilderFactory {
    private BuilderFactory() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
