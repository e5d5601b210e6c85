/*
 * Declares the calls a history screen host makes: logging, dismissals, bottom sheets, screen
 * navigation, date and time picking, calendar events and follow-ups after a prebooking edit.
 * HistoryCoordinatorImpl posts most non-suspend calls to the current activity's UI thread, so they
 * return before the screen changes and do nothing when there is no activity.
 */
package app.navigation.history

import app.navigation2.ScreenHost
import calendar.CalendarEvent
import navigation.NavigationParams
import app.result.Outcome
import app.result.Result
import app.booking.domain.Booking2
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.time.ZonedDateTime

interface HistoryCoordinator : ScreenHost {
    fun logScreenEvent(params: NavigationParams.ScreenParams)
    fun dismissScreen()
    fun closeScreen()
    fun showEmptyState()
    fun showBookingsList()
    fun onBookingLoadingFailed()
    fun navigateToFleetDetails(fleetId: String)
    fun navigateToBookingDetails(booking: Booking2)
    fun showPaymentError()
    fun openBookingById(bookingId: String)
    fun showPricingDetails(pricing: DomainBookingPricing)
    fun showNoConnection()
    /**
     * HistoryCoordinatorImpl passes this value as the "bookingId" argument of the custom
     * cancellation reason sheet.
     */
    fun showErrorMessage(message: String?)
    fun showSupportChat()
    fun showCancelDialog()
    /** The prebooking edit's cancellation reasons, which FavouriteSwitchCallback calls. */
    fun loadState()
    fun showRatingDialog()
    fun navigateToFavouriteRide(domainFavourite: DomainFavourite)
    fun navigateToEditPrebooking(booking: Booking2)
    fun showEditBookingScreen()
    /**
     * The implementation hands both bounds to the picker's pickDate and returns its result
     * unchanged.
     */
    suspend fun getAvailableTimeRange(lower: ZonedDateTime, middle: ZonedDateTime): Result<ZonedDateTime>
    suspend fun getAvailableTime(lower: ZonedDateTime): Result<ZonedDateTime>
    fun showRebookScreen()
    fun showRideHistory()
    fun showInvoice()
    fun showProfile()
    fun showSettings()
    fun showFeedback()
    fun navigateBack()
    fun mapEventToResult(event: CalendarEvent): Outcome
    fun logTrackingEvent(params: NavigationParams.TrackingParams)
    /**
     * The booking is saved to the current-booking holder first, then navigation is sent with its
     * id.
     */
    suspend fun goToElnoVia(booking: Booking2)
    suspend fun onBackFromEditPrebooking()
    /**
     * Only a successful current state whose booking has no price quote continues to goToElnoVia.
     */
    suspend fun onPreBookingUpdateSucceeded()
}
