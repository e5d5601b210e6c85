/*
 * Memberless abstract base that lets subclasses such as NaturalOrdering be used as a
 * java.util.Comparator.
 */
package app.collect;

import java.util.Comparator;

public abstract class AbstractComparator<T>
    implements Comparator<T> {}
