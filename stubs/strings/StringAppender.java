package strings;

/** A string-building helper of the consumer SDK under the name its files call it by: appends each part in turn. */
public final class StringAppender {
    private StringAppender() {
    }

    public static StringBuilder appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) builder.append(part);
        return builder;
    }
}
