/*
 * A suspend function object that ignores the coroutine scope it is given and only calls the view
 * model's sessionManager.
 */
package app.checkout

import kotlinx.coroutines.CoroutineScope

class PairingBookingPollContinuation(
        private val viewModel: PairingFinalizationViewModelImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sessionManager()
    }
}
