package app.di.modules;

/**
 * Supplier whose invoke() always returns Boolean.TRUE.
 */
public final class TrueSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        // Returns the shared boxed constant, never a new instance.
        return Boolean.TRUE;
    }
}
