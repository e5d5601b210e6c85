package I4;

/** Stand-in for Google's data-transport library (com.google.android.datatransport, not served here) under the short name the files use: an event, its payload and product data. */
public final class a_2<T> {
    public final T payload;
    public final b_2 productData;

    public a_2(T payload, b_2 productData) {
        this.payload = payload;
        this.productData = productData;
    }
}
