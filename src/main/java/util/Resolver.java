package util;

/**
 * Takes a {@link Supplier} and returns a value of its result type.
 */
public interface Resolver {
    /**
     * Accepts a {@link Supplier}.
     * @param supplier
     *      the supplier
     * @param <T>
     *      result type
     * @return
     *      a value of the supplier's result type
     */
    <T> T resolve(Supplier<T> supplier);

    /**
     * Supplier handed to resolve; get is called to produce the result value.
     */
    interface Supplier<T> {
        T get();
    }
}
