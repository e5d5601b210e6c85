package app.strings;

/** Builds the text of the value classes' toString: the value, then the closing text. */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static String appendAndBuild(Object value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
