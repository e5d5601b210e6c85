package J1;

import android.os.Bundle;

/**
 * Stand-in for androidx.core's BundleCompat under its short name (the served androidx.core, 1.6.0,
 * predates it), with the called member only: {@code a} reads a typed parcelable, handing on to the
 * platform's {@link Bundle#getParcelable(String, Class)}.
 */
public final class b_2 {
    private b_2() {
    }

    public static <T> T a(Bundle bundle, String key, Class<T> clazz) {
        return bundle.getParcelable(key, clazz);
    }
}
