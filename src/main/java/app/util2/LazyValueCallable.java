package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.PreferencesHolder;

import java.io.File;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class LazyValueCallable implements Callable {
    /**
     * 0 returns the file length; any other value loads preferences. It also decides what argument
     * is cast to: File or Context.
     */
    public final int kind;
    public final Object argument;

    public LazyValueCallable(Object obj, int i) {
        this.kind = i;
        this.argument = obj;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Size of the file in bytes
                return Integer.valueOf((int) ((File) this.argument).length());
            default:
                // Load the shared preferences into the holder
                PreferencesHolder preferencesHolder = PreferencesHolder.INSTANCE;
                Context context = (Context) this.argument;
                // Locked on the holder so other code synchronizing on it sees the field assignment
                // as one step.
                synchronized (preferencesHolder) {
                    // The application context is used, so a passed-in activity is not kept by the
                    // preferences.
                    SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("com.sendbird.sdk.messaging.user_lifecycle_preference", Context.MODE_PRIVATE);
                    PreferencesHolder.sharedPreferences = sharedPreferences;
                }
                return Unit.INSTANCE;
        }
    }
}
