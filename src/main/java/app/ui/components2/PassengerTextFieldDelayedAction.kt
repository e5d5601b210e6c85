/*
 * Runs as a suspend block: after the delay, a(null) is called on the held requester, unless the
 * coroutine was cancelled during the wait.
 */
package app.ui.components2

class PassengerTextFieldDelayedAction(
    private val requester: J.b_2
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // Waits 200 ms before issuing the request.
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        kotlinx.coroutines.delay(200L)
        requester.a(null)
    }
}
