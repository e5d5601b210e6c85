/*
 * Adapts a Kotlin two-argument function to java.util.Comparator by casting the function's result
 * to Number and taking intValue, so a Double result of 0.9 becomes 0 and is read as equal.
 */
package app.order;

import kotlin.jvm.functions.Function2;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    public final Function2 comparatorFunction;

    public ComparatorAdapter(Function2 comparatorFunction) {
        this.comparatorFunction = comparatorFunction;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        return ((Number) this.comparatorFunction.invoke(obj1, obj2)).intValue();
    }
}
