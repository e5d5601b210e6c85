package app.collect;

import java.util.AbstractCollection;
import java.util.Collection;

/**
 * Base of the immutable collections here (AbstractImmutableSet): the contents are read through
 * iterator and size, and every change throws UnsupportedOperationException. Written from its
 * subclass, as Guava's own base cannot be extended outside its package.
 */
public abstract class ImmutableCollectionBase<E> extends AbstractCollection<E> {
    @Override
    public final boolean add(E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection<? extends E> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection<?> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection<?> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
