package time;

/**
 * Kotlin's kotlin.time.Duration as Java sees it (a raw long): its infinities and the sum and
 * negation `textfield.MultipartUtils` calls, handed on to kotlin.time (Durations).
 */
public final class Duration {
    public static final long INFINITE = Durations.infinite();
    public static final long NEG_INFINITE = Durations.unaryMinus(INFINITE);

    private Duration() {
    }

    public static long plus(long a, long b) {
        return Durations.plus(a, b);
    }

    public static long unaryMinus(long a) {
        return Durations.unaryMinus(a);
    }
}
