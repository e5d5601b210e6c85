package zalvobex

import app.booking.fee.FeeMessage
import app.booking.model.BookingDetailsModel
import app.ui.components2.PaymentDetailModel

/**
 * Data class representing the UI state of the Assigning Driver screen.
 *
 * @property waitingScreenTitle The title text displayed on the waiting screen
 * @property message The message text displayed while waiting for driver assignment
 * @property numberOfSegments Total number of progress segments to display
 * @property animatedProgressSegment The current animated progress segment index
 * @property bookingDetailsAvailable Whether booking details are available to display
 * @property screenType The type of waiting screen (short wait or long wait)
 * @property bookingId The unique identifier for the booking
 */
data class ZalvoBexScreenState(
    val waitingScreenTitle: String = "",
    val message: String = "",
    val numberOfSegments: Int = 4,
    val animatedProgressSegment: Int = -1,
    val bookingDetailsAvailable: Boolean = false,
    val screenType: ScreenType = ScreenType.SHORT_WAIT_SCREEN,
    val bookingId: String? = null,
    val bookingsDetailsModel: BookingDetailsModel? = null,
    val paymentDetailList: List<PaymentDetailModel>? = null,
    val howFeesWorkExplanation: List<FeeMessage>? = null,
    val showLiveLocationSharingScreen: Boolean = false,
    val isCallAvailable: Boolean = false
)
