package I4;

/** Stand-in for Google's data-transport library (com.google.android.datatransport, not served here) under the short name the files use: turns an event's payload into the bytes sent. */
public interface g_2<T, U> {
    U a(T payload);
}
