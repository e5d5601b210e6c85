package I4;

/** Stand-in for Google's data-transport library (com.google.android.datatransport, not served here) under the short name the files use: an event's product data, the product code. */
public final class b_2 {
    public final Integer productId;

    public b_2(Integer productId) {
        this.productId = productId;
    }
}
