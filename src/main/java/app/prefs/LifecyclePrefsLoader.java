/*
 * A Callable that opens a private shared-preferences file through the application context, stores
 * it in the static PrefKeys.preferences field and returns Unit.
 */
package app.prefs;

import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class LifecyclePrefsLoader implements Callable {
    public final Context f$0;

    public LifecyclePrefsLoader(Context context) {
        this.f$0 = context;
    }

    @Override
    public final Object call() {
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        Context context = this.f$0;
        // Locking on the PrefKeys singleton makes the stored reference visible to other threads
        // that synchronize on the same object.
        synchronized (prefKeys) {
            SharedPreferences sharedPreferences = context.getApplicationContext()
                    .getSharedPreferences("com.sendbird.sdk.messaging.app_lifecycle_preference", Context.MODE_PRIVATE);
            PrefKeys.preferences = sharedPreferences;
        }
        return Unit.INSTANCE;
    }
}
