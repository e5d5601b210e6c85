package app.hilt.internal;

/**
 * Stand-in for Hilt's Preconditions under the second name the generated fragment and activity
 * bases call it by (the names of its checks vary with them); hands on to Hilt's own.
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static void checkState(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkState(expression, message);
    }

    public static void check(boolean expression, String message) {
        checkState(expression, message);
    }

    public static void checkArgument(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkArgument(expression, message);
    }
}
