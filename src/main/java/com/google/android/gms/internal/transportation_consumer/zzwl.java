package com.google.android.gms.internal.transportation_consumer;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The consumer SDK's immutable set under its short name: a FixedSet. */
public final class zzwl<E> extends FixedSet<E> {
    private static final zzwl<Object> EMPTY = new zzwl<>(Collections.emptySet());

    private zzwl(Set<E> items) {
        super(items);
    }

    /** The empty set. */
    @SuppressWarnings("unchecked")
    public static <E> zzwl<E> zzh() {
        return (zzwl<E>) EMPTY;
    }

    /** An unchangeable copy of the given elements, duplicates dropped, first occurrence first. */
    @SuppressWarnings("unchecked")
    public static <E> zzwl<E> zzo(Collection<? extends E> elements) {
        if (elements instanceof zzwl) return (zzwl<E>) elements;
        return elements.isEmpty() ? zzh() : new zzwl<>(new LinkedHashSet<>(elements));
    }
}
