package Uk;

/**
 * Stand-in for the short name under which the files call kotlin.collections.CollectionsKt's list builders: {@code l} is listOf of one
 * element; {@code q} is throwIndexOverflow, which an indexed loop calls once its index has overflowed.
 */
public final class p_2 {
    private p_2() {
    }

    public static <T> java.util.List<T> l(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static void q() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
