package Dm;

import kotlin.text.StringsKt;

/** Stand-in for the short name under which the files call Kotlin's string functions (kotlin.text.StringsKt). */
public final class y_2 {
    private y_2() {
    }

    /** trim: the text without leading and trailing whitespace. */
    public static CharSequence X(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** indexOf(other, startIndex, ignoreCase), the defaults' mask as Kotlin passes it. */
    public static int x(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    /** contains(other, ignoreCase): whether the text holds the other text. */
    public static boolean p(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** isBlank: whether the text is empty or only whitespace. */
    public static boolean z(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
