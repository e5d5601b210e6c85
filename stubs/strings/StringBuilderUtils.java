package strings;

/** Kotlin's string building under the name app.markup.Attribute calls it by: appends a text and a character and returns the string. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendAndBuild(StringBuilder builder, String text, char last) {
        return builder.append(text).append(last).toString();
    }
}
