package strings;

/** Kotlin's CharSequence checks under the name some files call them by (StringUtils). */
public final class StringUtils {
    private StringUtils() {
    }

    /** Kotlin's CharSequence.isEmpty(): true when it has no characters. */
    public static boolean isEmpty(CharSequence text) {
        return text.length() == 0;
    }
}
