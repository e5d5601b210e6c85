package app.strings;

/** Builds the text of the request classes' toString: the number, then the closing text. */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static String appendAndBuild(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
