package L4;

/** Stand-in for Google's data-transport library (com.google.android.datatransport, not served here) under the short name the files use: makes transport contexts' builders. */
public final class u_2 {
    private u_2() {
    }

    public static l_2.a_2 a() {
        return new l_2.a_2();
    }
}
