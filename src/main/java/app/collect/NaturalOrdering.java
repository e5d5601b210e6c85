package app.collect;

import java.io.Serializable;

/** An ordering that compares values by their natural ordering; the values must implement
 {@link Comparable}. */
public final class NaturalOrdering extends AbstractComparator implements Serializable {

    /**
     * Shared instance; readResolve maps deserialized copies back onto it.
     */
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    // Keeps the shared instance after deserialization.
    private Object readResolve() {
        return INSTANCE;
    }

    @Override 
    @SuppressWarnings("unchecked")
    public final int compare(Object left, Object right) {
        // A value that does not implement Comparable fails here with ClassCastException.
        Comparable leftComparable = (Comparable) left;
        Comparable rightComparable = (Comparable) right;
        // These calls throw NullPointerException on a null argument, so nulls are rejected even
        // when compareTo would accept them.
        leftComparable.getClass();
        rightComparable.getClass();
        return leftComparable.compareTo(rightComparable);
    }

    @Override 
    public final String toString() {
        return "Ordering.natural()";
    }

    private static final long serialVersionUID = 0;
}
