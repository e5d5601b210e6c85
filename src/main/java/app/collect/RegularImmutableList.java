/*
 * Read-only list over an array prefix: only the first length slots count, and size, get and
 * copyIntoArray all use length rather than the array's length. The internal-array accessors expose
 * the backing array at offset 0.
 */
package app.collect;

import com.google.common.base.Preconditions;

import java.util.Objects;

/** List backed by a simple array. */
public final class RegularImmutableList<E> extends ImmutableCollection<E> {

    /**
     * Shared empty instance over a zero-length array.
     */
    public static final RegularImmutableList EMPTY = new RegularImmutableList<>(new Object[0], 0);

    // The first {@code length} elements are the contents of the list.
    public final transient Object[] elements;
    public final transient int length;

    public RegularImmutableList(Object[] array, int length) {
        this.elements = array;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        System.arraycopy(elements, 0, dst, 0, length);
        return length;
    }

    @Override 
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int internalArrayLength() {
        return length;
    }

    @Override
    public final int internalArrayOffset() {
        return 0;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override 
    public final E get(int index) {
        // The index is checked against length, so with a 10-slot array and length 4, get(5) fails
        // even though the slot exists; a null in range throws too.
        Preconditions.checkElementIndex(index, length);
        Object obj = elements[index];
        Objects.requireNonNull(obj);
        return (E) obj;
    }

    @Override 
    public final int size() {
        return length;
    }
}
