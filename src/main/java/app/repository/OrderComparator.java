/*
 * Comparator that delegates each comparison to OrderComparisons$Comparison.INSTANCE.u and returns
 * that result as an int.
 */
package app.repository;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ((Number) OrderComparisons$Comparison.INSTANCE.u(first, second)).intValue();
   }
}
