package com.google.android.gms.internal.transportation_consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** The consumer SDK's immutable list under its short name: a FixedList. */
public final class zzwg<E> extends FixedList<E> {
    private static final zzwg<Object> EMPTY = new zzwg<>(Collections.emptyList());

    private zzwg(List<E> items) {
        super(items);
    }

    /** The empty list. */
    @SuppressWarnings("unchecked")
    public static <E> zzwg<E> zzj() {
        return (zzwg<E>) EMPTY;
    }

    /** An unchangeable copy of the given elements, in their order. */
    @SuppressWarnings("unchecked")
    public static <E> zzwg<E> zzo(Collection<? extends E> elements) {
        if (elements instanceof zzwg) return (zzwg<E>) elements;
        return elements.isEmpty() ? zzj() : new zzwg<>(new ArrayList<>(elements));
    }
}
