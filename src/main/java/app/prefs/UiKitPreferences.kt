package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Where the UI kit's configuration for one chat application is kept: one preferences file, the
 * application's configuration under its own [key].
 */
class UiKitPreferences(context: Context, appId: String) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("uikit_preferences", Context.MODE_PRIVATE)

    val key: String = "uikit_configuration_$appId"
}
