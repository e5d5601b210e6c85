/*
 * Backs a read-only list with its own ArrayList. AbstractList's add, set and remove throw
 * UnsupportedOperationException, so only get and size reach the backing list. copyOf hands an
 * existing FixedList back as it is, and empty shares one instance across every element type.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/** An unmodifiable list holding a copy of its elements. */
public class FixedList<E> extends AbstractList<E> implements RandomAccess {
    private static final FixedList<Object> EMPTY = new FixedList<>(new ArrayList<>());

    private final List<E> elements;

    protected FixedList(List<E> elements) {
        this.elements = elements;
    }

    @SuppressWarnings("unchecked")
    public static <E> FixedList<E> empty() {
        // The unchecked cast holds because the shared empty list has no element that could be read
        // as E.
        return (FixedList<E>) EMPTY;
    }

    public static <E> FixedList<E> copyOf(Collection<? extends E> elements) {
        // A FixedList is returned without copying. Any other collection is copied into a new
        // ArrayList, so later changes to the source do not show through.
        if (elements instanceof FixedList) {
            @SuppressWarnings("unchecked") FixedList<E> list = (FixedList<E>) elements;
            return list;
        }
        return new FixedList<>(new ArrayList<>(elements));
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
