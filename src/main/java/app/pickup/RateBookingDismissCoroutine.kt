/*
 * Suspends until lastBookingUseCase has stored the dismissed booking as last seen.
 */
package app.pickup

import app.booking.domain.Booking2

suspend fun PickupViewModel.rateBookingDismissCoroutine(booking: Booking2) {
                lastBookingUseCase.storeLastSeenBookingId(booking)
            }
