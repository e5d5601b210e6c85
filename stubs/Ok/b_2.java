package Ok;

import android.app.Application;

/** Stand-in for Hilt's provideApplication factory under its short name. */
public final class b_2 {
    private b_2() {
    }

    public static Application a(a_2 module) {
        return Lk.a_2.a(module.a);
    }
}
