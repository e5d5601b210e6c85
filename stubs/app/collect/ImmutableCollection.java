package app.collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Stand-in: the collections library's (Guava's) immutable list base under the name
 * {@code RegularImmutableList} extends, with the members it overrides (its backing array's
 * members are package-private in Guava, so Guava's own cannot be extended). An element is read by
 * index; the iterator walks the indices; changes throw, as {@link ImmutableCollectionBase}'s do.
 */
public abstract class ImmutableCollection<E> extends ImmutableCollectionBase<E> {
    /** Copies the elements to the start of {@code dst} and gives the index after the last one. */
    public abstract int copyIntoArray(Object[] dst);

    public abstract Object[] internalArray();

    public abstract int internalArrayLength();

    public abstract int internalArrayOffset();

    /** Whether the elements are a part of a larger backing array. */
    public abstract boolean isPartialView();

    public abstract E get(int index);

    @Override
    public Iterator<E> iterator() {
        return new Iterator<E>() {
            private int next;

            @Override
            public boolean hasNext() {
                return next < size();
            }

            @Override
            public E next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return get(next++);
            }
        };
    }
}
