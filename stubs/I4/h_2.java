package I4;

/** Stand-in for Google's data-transport library (com.google.android.datatransport, not served here) under the short name the files use: a transport events are sent on. */
public interface h_2<T> {
    void a(a_2<T> event);
}
