package Mk;

/** Stand-in for Hilt's InternalFactoryFactory factory under its short name. */
public final class b_2 {
    private b_2() {
    }

    public static a_2.c_2 a(Rk.f_2<?> keySet, c_2.ViewModelComponentBuilder builder) {
        return new a_2.c_2(keySet, builder);
    }
}
