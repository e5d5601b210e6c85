package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stand-in for androidx's ContextCompat.createDeviceProtectedStorageContext under the name some files call it by. */
public final class StorageContexts {
    private StorageContexts() {
    }

    public static Context createDeviceProtectedStorageContext(Context context) {
        return ContextCompat.createDeviceProtectedStorageContext(context);
    }
}
