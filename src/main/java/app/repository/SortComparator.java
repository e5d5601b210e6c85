/*
 * Comparator that delegates each comparison to SortComparisons$Comparison.INSTANCE.u and returns
 * that result as an int.
 */
package app.repository;

import java.util.Comparator;

public final class SortComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ((Number) SortComparisons$Comparison.INSTANCE.u(first, second)).intValue();
   }
}
