/*
 * Waits 200 milliseconds in the calling coroutine, then calls a on submit with null.
 */
package app.tip.setdefault

import J.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CustomTipDelayedSubmit(
    private val submit: d_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200L)
        submit.a(null)
    }
}
