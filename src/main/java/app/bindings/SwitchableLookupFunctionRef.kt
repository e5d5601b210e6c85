/*
 * File-private suspend adapter. Variant 0 opens the String argument through WebNavigator.openUrl,
 * while other values call HomeScreen.loadBanners and ignore the argument.
 */
package app.bindings

import app.navigation2.HomeScreen
import webview.WebNavigator

private class SwitchableLookupFunctionRef(
    private val receiver: Any,
    private val variant: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> (receiver as WebNavigator).openUrl(p1 as String)

            else -> (receiver as HomeScreen).loadBanners()
        }
    }
}
