/*
 * Appends the list's string form and then str to the given builder, and returns the builder's
 * entire content.
 */
package util3;

import java.util.List;

public final class ListStringAppender {
    public static final String joinWithList(StringBuilder builder, List<?> list, String str) {
        return builder.append(list).append(str).toString();
    }
}
