/*
 * Navigation actions for web content: open a URL, open a link, or close the current screen.
 */
package webview

interface WebNavigator {
    fun openUrl(url: String)
    fun openLink(url: String)
    fun dismiss()
}
