/*
 * Both open methods pass the URL to the same CustomTabUrlOpener, so they behave identically, while
 * dismiss finishes whichever activity the context holder currently reports.
 */
package webview

import activitytracking.ActivityContextHolder
import app.navigation2.CustomTabUrlOpener

class WebNavigatorImpl(
    private val contextProvider: ActivityContextHolder,
    private val urlHandler: CustomTabUrlOpener
) : WebNavigator {
    override fun openUrl(url: String) {
        urlHandler.handleUrl(url)
    }

    override fun openLink(url: String) {
        urlHandler.handleUrl(url)
    }

    /**
     * The ?. skips finish when the holder reports no current activity, so the call then does
     * nothing.
     */
    override fun dismiss() {
        contextProvider.getCurrentActivity()?.finish()
    }
}
