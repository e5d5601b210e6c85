package app.cancellation

import Go.M_2
import Io.a_2
import Io.o_2
import Io.s_2
import com.belronex.core.data.model.cancellationreason.CancellationReasonBody

interface CancellationApi {

    /**
     * The {bookingId} placeholder matches the name given to the bookingId parameter.
     */
    @o_2("/v1/bookings/{bookingId}/cancellation-reason")
    suspend fun sendCancellationReason(
        @s_2("bookingId") bookingId: String,
        @a_2 cancellationReasonBody: CancellationReasonBody,
    ): M_2<Void>
}
