package Rk;

/** Stand-in for Dagger's DoubleCheck under its short name: one instance per provider. */
public final class c_2 {
    private c_2() {
    }

    public static <T> h_2<T> a(h_2<T> delegate) {
        dagger.internal.Provider<T> scoped = dagger.internal.DoubleCheck.provider(delegate);
        return scoped::get;
    }
}
