/*
 * Decides once, at construction, whether data collection is enabled, and keeps that answer
 * alongside the passed EventSink. A stored preference value wins. If there is none, the app
 * manifest's meta-data flag is used, and enabled is the result when neither exists.
 */
package app.analytics3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import compat.StorageContexts;

import events.EventSink;

public final class DataCollectionConfig {

    public final EventSink settings;

    public final boolean enabled;

    public DataCollectionConfig(Context context, String name, EventSink settings) {
        // Both the preferences and the package lookup below use the context StorageContexts
        // returns, not the caller's.
        Context storageContext = StorageContexts.createDeviceProtectedStorageContext(context);
        SharedPreferences prefs = storageContext.getSharedPreferences(
                "com.google.firebase.common.prefs:" + name, 0);

        this.settings = settings;
        // contains is checked first because getBoolean's default of true would otherwise hide a
        // missing key from the manifest fallback.
        this.enabled = prefs.contains("firebase_data_collection_default_enabled")
                ? prefs.getBoolean("firebase_data_collection_default_enabled", true)
                : fetchEnabled(storageContext);
    }

    // Falls back to the manifest meta-data flag, enabled by default
    private boolean fetchEnabled(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                // Without GET_META_DATA, metaData stays null.
                ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info != null && info.metaData != null
                        && info.metaData.containsKey("firebase_data_collection_default_enabled")) {
                    return info.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Also reached with no PackageManager, no meta-data, no such key, or a failed lookup.
        return true;
    }


}
