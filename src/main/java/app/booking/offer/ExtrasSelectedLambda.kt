/*
 * The chosen extras go to zalraLioUseCase before the action sections are rebuilt, so the rebuilt
 * sections reflect them. Then loading is cleared and the screen state is recomputed.
 */
package app.booking.offer

import app.domain.DomainAttributeExtra

private suspend fun OfferViewModel.extrasSelected(extras: List<DomainAttributeExtra>) {
    zalraLioUseCase.setSelectedZalraLio(extras)
    updateActionSections()
    updateLoadingState(false)
    computeOfferScreenState()
}
