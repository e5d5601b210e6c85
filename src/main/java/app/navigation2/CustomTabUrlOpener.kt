/*
 * Opens a URL in a Custom Tab from the current activity, and does nothing when no activity is
 * current.
 */
package app.navigation2

import activitytracking.ActivityContextHolder
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

class CustomTabUrlOpener(private val contextProvider: ActivityContextHolder) : UrlHandler {
    private val customTabsIntent = CustomTabsIntent.Builder().build()

    override fun handleUrl(url: String) {
        contextProvider.getCurrentActivity()?.let { caller ->
            val uri = Uri.parse(url)
            // The one built intent is reused, so each call overwrites the data URI set by the
            // last.
            customTabsIntent.intent.setData(uri)
            ContextCompat.startActivity(
                caller,
                customTabsIntent.intent,
                customTabsIntent.startAnimationBundle
            )
        }
    }
}
