package com.google.android.gms.internal.transportation_consumer;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/** An unmodifiable set that keeps its elements in the order given. */
public class FixedSet<E> extends AbstractSet<E> {
    private final Set<E> elements;

    protected FixedSet(Set<E> elements) {
        this.elements = Collections.unmodifiableSet(elements);
    }

    @SafeVarargs
    public static <E> FixedSet<E> of(E... elements) {
        return new FixedSet<>(new LinkedHashSet<>(Arrays.asList(elements)));
    }

    @Override
    public Iterator<E> iterator() {
        return elements.iterator();
    }

    /** The elements in their order, under the name the consumer view model iterates them by. */
    public Iterator<E> elementIterator() {
        return iterator();
    }

    /** The same, under the name the consumer's compose controller and map view call. */
    public Iterator<E> zza_4() {
        return iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
