package strings;

/** Kotlin's CharSequence checks under the name some files call them by (StringUtils). */
public final class StringUtils {
    private StringUtils() {
    }

    /** Kotlin's CharSequence.isEmpty(): true when it has no characters. */
    public static boolean isEmpty(CharSequence text) {
        return text.length() == 0;
    }

    /** Kotlin's CharSequence.contains(char): whether [text] holds [c]. */
    public static boolean containsChar(CharSequence text, char c) {
        return kotlin.text.StringsKt.contains(text, c, false);
    }

    /** Kotlin's CharSequence.contains(other, ignoreCase). */
    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    /** Kotlin's CharSequence.isBlank(): empty or whitespace only. */
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /** Kotlin's CharSequence.split(delimiters, limit) in its compiled form ([defaults] the left-out mask: ignoreCase false). */
    public static java.util.List<String> split(CharSequence text, String[] delimiters, int limit, int defaults) {
        return kotlin.text.StringsKt.split(text, delimiters, false, limit);
    }
}
