/*
 * A Callable that opens a private shared-preferences file through the application context, stores
 * it in the static AppPreferences.preferences field and returns Unit.
 */
package app.prefs;

import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class LocalCachePrefsLoader implements Callable {
    public final Context f$0;

    public LocalCachePrefsLoader(Context context) {
        this.f$0 = context;
    }

    @Override
    public final Object call() {
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        Context context = this.f$0;
        // Locking on the AppPreferences singleton makes the assignment visible to other threads
        // that synchronize on that same object.
        synchronized (appPreferences) {
            SharedPreferences sharedPreferences = context.getApplicationContext()
                    .getSharedPreferences("com.sendbird.sdk.messaging.local_cache_preference", Context.MODE_PRIVATE);
            AppPreferences.preferences = sharedPreferences;
        }
        return Unit.INSTANCE;
    }
}
