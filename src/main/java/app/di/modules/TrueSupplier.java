package app.di.modules;

/**
 * Supplier whose c() always returns Boolean.TRUE.
 */
public final class TrueSupplier implements kl.a_2 {
    @Override
    public final Object c() {
        // Returns the shared boxed constant, never a new instance.
        return Boolean.TRUE;
    }
}
