/*
 * Appends the error and then the string to the given builder, mutating it, and returns the
 * builder's full contents.
 */
package app.text2;

import error.AppError;

public final class TextBuilders {
    public static String appendAndGet(StringBuilder sb, AppError appError, String str) {
        sb.append(appError);
        sb.append(str);
        return sb.toString();
    }
}
