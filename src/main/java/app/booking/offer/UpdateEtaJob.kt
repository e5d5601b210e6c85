/*
 * Saves the selected offer's eta through saveZenvaVelUseCase, or null when no offer is selected.
 */
package app.booking.offer

internal suspend fun OfferViewModel.updateEta() { saveZenvaVelUseCase.save(selectedOffer?.eta) }
