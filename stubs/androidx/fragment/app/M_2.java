/*
 * Stand-in for a short-named string-building helper that app.media.IntegrityUtils calls in AndroidX's
 * fragment package (not a class of the served fragment library): appends each part to the builder and
 * returns the string.
 */
package androidx.fragment.app;

public final class M_2 {
    private M_2() {
    }

    public static String a(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }
}
