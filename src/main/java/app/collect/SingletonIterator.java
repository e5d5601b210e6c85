/*
 * Yields its single value once: hasNext is true until next has been called, after which next
 * throws NoSuchElementException.
 */
package app.collect;

import com.google.common.collect.UnmodifiableIterator;

import java.util.NoSuchElementException;

/** Iterator over a single element. */
public final class SingletonIterator extends UnmodifiableIterator<Object> {
    /**
     * Set by the first next call and never cleared, so the iterator cannot be reused.
     */
    public boolean consumed;

    public final Object value;
    public SingletonIterator(Object someObject) {
        this.value = someObject;
    }

    @Override 
    public final boolean hasNext() {
        return !consumed;
    }

    @Override 
    public final Object next() {
        if (consumed) {
            throw new NoSuchElementException();
        }
        consumed = true;
        return value;
    }
}
