package Tk;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.LazyKt under the short name the files call (d: lazy of an initializer). */
public final class m_2 {
    private m_2() {
    }

    public static <T> u_2<T> d(Function0<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(initializer);
        return new u_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
