package app.order;

import app.notes.ComparisonFunction;

import java.util.Comparator;

/**
 * Adapts a two-argument function into a Comparator; its result must be a Number, which is
 * truncated to int.
 */
public final class ComparatorAdapter implements Comparator {
    public final ComparisonFunction comparatorFunction;

    public ComparatorAdapter(ComparisonFunction comparatorFunction) {
        this.comparatorFunction = comparatorFunction;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        return ((Number) this.comparatorFunction.invoke(obj1, obj2)).intValue();
    }
}
