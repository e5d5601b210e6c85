/*
 * Starts loading page 1 in a new coroutine on the given scope, always page 1 whatever was loaded
 * before.
 */
package app.chat5

import app.paging.MessageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchNextPageLoad(val scope: CoroutineScope, val loader: MessageLoader) : () -> Unit {
    override fun invoke() {
        scope.launch {
            loader.loadPage(1)
        }
    }
}
