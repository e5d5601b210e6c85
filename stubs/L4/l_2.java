package L4;

/** Stand-in for Google's data-transport library (com.google.android.datatransport, not served here) under the short name the files use: a transport context, the backend events go to. */
public final class l_2 {
    public final String backendName;

    l_2(String backendName) {
        this.backendName = backendName;
    }

    /** The context's builder. */
    public static final class a_2 {
        public String a;

        /** Builds the context for the backend named. */
        public l_2 a() {
            if (a == null) {
                throw new IllegalStateException("Missing required properties: backendName");
            }
            return new l_2(a);
        }
    }
}
