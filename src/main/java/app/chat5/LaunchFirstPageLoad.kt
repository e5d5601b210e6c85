/*
 * Starts loading page 0 in a new coroutine on the given scope and returns without waiting.
 */
package app.chat5

import app.paging.MessageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchFirstPageLoad(val scope: CoroutineScope, val loader: MessageLoader) : () -> Unit {
    override fun invoke() {
        scope.launch {
            loader.loadPage(0)
        }
    }
}
