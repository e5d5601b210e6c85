package app.collect;

import java.util.Collection;
import java.util.Set;

/** Collection that can be viewed as a Set. */
public interface SetBackedCollection<E> extends Collection<E> {
    /**
     * Returns this collection viewed as a Set.
     */
    Set<E> asSet();
}
