/*
 * Loads the next page of bookings through scopeResolver and appends it to the view model's lists.
 * On success it sets the page state, tidies address text, adds the bookings to bookingList, turns
 * each one into an AddressInfoCellModel in cellModels, posts a snapshot to cellModelsLiveData and
 * records isLastPage. On error it only sets the failed state. Both paths then run onFetchComplete
 * on the main dispatcher. The page index comes from cellModels.size, and prices fall back to
 * currencyCode, which fetchCurrencyCode fills.
 */
package historylist.page

import app.booking.domain.BookingStatus2
import app.favourites.normalizeSpaces
import app.booking.domain.isActive
import app.booking.domain.isCompleted
import app.booking.domain.isTerminalState
import app.coupon.model.AddressInfoCellModel
import app.text2.BookingResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * With 120 cells already built, integer division gives 120 / 50 = 2 as the page requested.
 */
suspend fun HistoryListPageViewModel.fetchHistory() {
    // Next page index, with 50 bookings per page
    val result =
        scopeResolver.resolve(cellModels.size / 50)

    when (result) {
        is BookingResult.Bookings -> {
            // Update page state
            if (result.bookings.isEmpty() && bookingList.isEmpty()) {
                // State 3 is used only when this page and all earlier ones are empty; an empty
                // later page counts as loaded.
                setViewState(3)
            } else {
                setScreenState(0)
            }

            // Descriptions are normalized in place before the cells are built, so bookingList and
            // the cell text both hold the cleaned strings.
            result.bookings.forEach { booking ->
                booking.pickupAddress?.let {
                    it.description = it.description.normalizeSpaces()
                }
                booking.destinationAddress?.let {
                    it.description = it.description.normalizeSpaces()
                }
            }

            // Add new items to list
            bookingList.addAll(result.bookings)

            // Build cell models for the new bookings
            cellModels.addAll(result.bookings.map { booking ->
                val date = booking.pickupTime?.let { dateFormatter.format(it) }.orEmpty()
                val time = booking.pickupTime?.let { shortTimeFormatter.format(it) }.orEmpty()
                // Statuses at ordinals 9 and 11 also count as past bookings
                val isPastBooking =
                    booking.isCompleted()
                            || booking.status?.isTerminalState() == true || booking.status?.ordinal == 9 || booking.status?.ordinal == 11
                // Past bookings get a null pickup; other bookings get an empty string when the
                // pickup address is missing.
                val pickup = if (!isPastBooking) booking.pickupAddress?.description.orEmpty() else null
                val destination = booking.destinationAddress?.description
                val isInProgress = booking.isActive()
                // Active bookings get no price label. Otherwise a total of 0.0, missing pricing or
                // a null total also gives an empty label, and the pricing's own currency code wins
                // over currencyCode.
                val price = if (!booking.isActive()) (booking.pricing.let { pricing ->
                    if ((pricing?.totalPrice == 0.0)) "" else if (pricing != null) pricing.totalPrice.let { price ->
                        if (price != null) {
                            currencyAmountFormatter.format(
                                price,
                                pricing.currencyCode ?: currencyCode.orEmpty()
                            )
                        } else {
                            ""
                        }
                    } else ""
                }) else ""

                val status = booking.status ?: BookingStatus2.UNKNOWN
                val isShowPaymentAuthorization =
                    booking.requiresPaymentAuthorization == true
                // Null and empty waypoint descriptions are dropped, and a booking with no
                // waypoints gets an empty list.
                val itemViaAddressesDescription =
                    booking.waypoints?.mapNotNull { it.description }?.filter { it.isNotEmpty() } ?: emptyList()

                // On selection the cell first calls the no-argument onItemSelected that each
                // subclass overrides, then the booking routing in onItemSelected(booking).
                AddressInfoCellModel(
                    id = booking.bookingId,
                    time = time,
                    date = date,
                    pickup = pickup,
                    destination = destination,
                    vias = itemViaAddressesDescription,
                    isInProgress = isInProgress,
                    label = price,
                    status = status,
                    scheduleType = booking.scheduleType,
                    requiresPaymentAuthorization = isShowPaymentAuthorization,
                    onItemSelected = { _ ->
                        onItemSelected()
                        onItemSelected(booking)
                    }
                )
            })
            // Post a copy of the list
            cellModelsLiveData.postValue(cellModels.toList())

            isLastPage = result.isLastPage
            // This runs after isLastPage is set, so the callback sees the updated last-page flag.
            viewModelScope.launch(Dispatchers.Main) { onFetchComplete?.invoke() }
        }

        is BookingResult.Error -> {
            // On error nothing is appended and the failed state is set; the callback still fires so
            // callers stop waiting.
            setScreenState(1)
            viewModelScope.launch(Dispatchers.Main) { onFetchComplete?.invoke() }
        }

    }

}
