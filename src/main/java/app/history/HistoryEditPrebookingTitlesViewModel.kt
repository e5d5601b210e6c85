/*
 * Adapts the shared date-time selection view model to editing a prebooking from history. Every
 * constructor dependency except the navigator goes straight to DateTimeViewModelBase. This
 * subclass only supplies the two header texts and one analytics hook. The navigator is typed as
 * Analytics, and onResume records the prebook date-time viewed event through it.
 */
package app.history

import domain.usecase.analytics.Analytics
import analytics.events.PrebookDatetimeViewedEvent
import app.booking.datetimeselect.DateTimeViewModelBase
import app.favourites.FallbackDateFormatter
import app.favourites.ShortTimeFormatter
import app.ui.common.trackAsync
import ui.StringResolver
import app.bookingdate.SavePlacedBookingDateUseCase
import app.bookingdate2.GetBookingDateUseCaseImpl
import booking3.GetMaxBookingDateUseCase
import app.R
import app.result.Result
import java.time.ZonedDateTime
import android.app.Application
import androidx.lifecycle.MutableLiveData

class HistoryEditPrebookingTitlesViewModel(
    application: Application,
    fallbackDateFormatter: FallbackDateFormatter,
    shortTimeFormatter: ShortTimeFormatter,
    timeRangeSecondHandler: suspend (ZonedDateTime?, ZonedDateTime?) -> Result<ZonedDateTime?>,
    timeFetchHandler: suspend (ZonedDateTime?) -> Result<ZonedDateTime?>,
    getBookingDateUseCase: GetBookingDateUseCaseImpl,
    getMaxBookingDateUseCase: GetMaxBookingDateUseCase,
    savePlacedBookingDateUseCase: SavePlacedBookingDateUseCase,
    val navigator: Analytics,
    addressActionDispatch: () -> Unit,
    clearActionDispatch: () -> Unit
) : DateTimeViewModelBase(
    application,
    fallbackDateFormatter,
    shortTimeFormatter,
    timeRangeSecondHandler,
    timeFetchHandler,
    getBookingDateUseCase,
    getMaxBookingDateUseCase,
    savePlacedBookingDateUseCase,
    addressActionDispatch,
    clearActionDispatch
) {
    /**
     * The time label is served from the subtitle text, so observers of timeLabel see the prebook
     * subtitle string.
     */
    override val timeLabel: MutableLiveData<String>
        get() = subtitleText

    /**
     * The date label is served from the title text, so it shows the prebook title string.
     */
    override val dateLabel: MutableLiveData<String>
        get() = titleText

    /**
     * Only the analytics call runs here; nothing from the base implementation is invoked by this
     * override.
     */
    override fun onResume() {
        trackAsync(navigator, PrebookDatetimeViewedEvent)
    }

    /**
     * The view model itself is passed to the string resolver, and the value is set once at
     * construction; nothing in this class updates it afterwards.
     */
    private val titleText = MutableLiveData<String>().also {
        it.value = StringResolver.getString(this, R.string.prebook_title)
    }
    private val subtitleText = MutableLiveData<String>().also {
        it.value = StringResolver.getString(this, R.string.prebook_subtitle)
    }
}
