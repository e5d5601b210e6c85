/*
 * Suspending action that ignores its scope and calls clearTormenix on the offer view model.
 */
package app.booking.offer

import kotlinx.coroutines.CoroutineScope

internal class DismissBookingSuspend(
    private val viewModel: OfferViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.clearTormenix()
    }
}
