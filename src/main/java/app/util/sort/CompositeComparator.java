/*
 * Compares two objects in one of two modes chosen by kind. Kind 0 casts target to a
 * ComponentOrderComparator and unboxes its numeric result. Any other kind treats target as an
 * array of selector functions and compares by each selector in turn.
 */
package app.util.sort;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.functions.Function1;

public final class CompositeComparator implements Comparator {
    // 0: delegates to a ComponentOrderComparator; otherwise compares by an array of selectors
    public final int kind;
    public final Object target;

    public CompositeComparator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
                return ((Number) ((ComponentOrderComparator) this.target).invoke(a, b)).intValue();
            default:
                {
                    Function1[] selectors = (Function1[]) this.target;
                    int result = 0;
                    for (Function1 selector : selectors) {
                        // compareValues orders a null before any non-null value. The first
                        // non-zero result decides, e.g. with selectors (x, y) and equal x values
                        // the order comes from y. All-equal values or an empty selector array give
                        // 0.
                        int comparison = ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
                        if (comparison != 0) {
                            result = comparison; // Return when comparison is not equal
                            break;
                        }
                    }
                    return result;
                }
        }
    }
}
