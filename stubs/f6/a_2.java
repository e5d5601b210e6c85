package f6;

/** Stand-in for the short name of Firebase's event (the events framework's Event): its type and payload. */
public class a_2<T> {
    public final Class<T> type;
    public final T payload;

    public a_2(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }
}
