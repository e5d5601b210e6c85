package app.hilt.injection

import app.booking.domain.BookingStatus2
import kotlinx.coroutines.delay

/**
 * The wait between two looks at the booking while a payment is authorised: a second after the
 * first look (or while no booking is placed yet), one more each time after, up to the five
 * seconds the booking status polling waits; reset starts again from the shortest.
 */
class PollDelayUseCase {
    private var polls = 0

    suspend operator fun invoke(status: BookingStatus2?) {
        polls = if (status == null) 0 else minOf(polls + 1, MAX_POLLS)
        delay(STEP_MILLIS * (polls + 1))
    }

    fun reset() {
        polls = 0
    }

    private companion object {
        const val STEP_MILLIS = 1000L
        const val MAX_POLLS = 4
    }
}
