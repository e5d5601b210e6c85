package Ok;

import android.app.Application;

/** Stand-in for Hilt's provideApplication factory under its short name. */
public final class b_2 {
    private b_2() {
    }

    public static Application a(a_2 module) {
        return dagger.hilt.android.internal.Contexts.getApplication(module.a);
    }
}
