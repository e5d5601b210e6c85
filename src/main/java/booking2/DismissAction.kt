/*
 * Dismiss callback chosen by mode: 0 makes target a SelectionViewModel, any other mode a
 * WebNavigator.
 */
package booking2

import webview.WebNavigator

class DismissAction(private val target: Any, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> (target as SelectionViewModel).requestDismiss()
            else -> (target as WebNavigator).dismiss()
        }
    }
}
