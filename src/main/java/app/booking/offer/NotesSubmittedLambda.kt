/*
 * Submitting notes only rebuilds the action sections through updateActionSections.
 */
package app.booking.offer

private suspend fun OfferViewModel.notesSubmitted() = updateActionSections()
