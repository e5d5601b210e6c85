package app.hilt.internal;

/** Stand-in for Hilt's Preconditions under the name the files use; hands on to Hilt's own. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkState(expression, message);
    }

    /** checkState under the short name the edit-prebooking fragment bases call. */
    public static void a(boolean expression, String message) {
        checkState(expression, message);
    }
}
