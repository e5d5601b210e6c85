/*
 * Joins three strings, in order, into a StringBuilder that the caller can keep appending to.
 */
package app.text;

public final class TextConcat {
    public static StringBuilder concat(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
