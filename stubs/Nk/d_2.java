package Nk;

/**
 * Stand-in for Hilt's ApplicationComponentManager under its short name: builds the application
 * component once, through the supplier handed in, and gives it from {@code a()}.
 */
public final class d_2 {
    /** Builds the application component on the first call. */
    public interface ComponentSupplier {
        Object a();
    }

    private final ComponentSupplier supplier;
    private final Object lock = new Object();
    private volatile Object component;

    public d_2(ComponentSupplier supplier) {
        this.supplier = supplier;
    }

    public Object a() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = supplier.a();
                }
            }
        }
        return component;
    }
}
