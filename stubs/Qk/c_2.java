package Qk;

/** Stand-in for Hilt's Preconditions under its short name. */
public final class c_2 {
    private c_2() {
    }

    public static void a(boolean expression, String message) {
        app.hilt.internal.Preconditions.checkState(expression, message);
    }
}
