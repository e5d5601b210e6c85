/*
 * One-method URL contract; CustomTabUrlOpener implements it with Custom Tabs.
 */
package app.navigation2

interface UrlHandler {
    fun handleUrl(url: String): Unit

}
