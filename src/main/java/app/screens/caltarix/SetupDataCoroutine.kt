package app.screens.caltarix

import androidx.lifecycle.viewModelScope
import app.common.Result
import flight.FlightInfo
import flightstatus.FlightStatus
import kotlinx.coroutines.launch
import java.time.ZonedDateTime

internal suspend fun BaseRequestViewModel.setupData() {
        val result = tracker.getFlightInfo()
        // A failed lookup leaves data null, so every field below falls back to an empty string or
        // a default count.
        val data = if (result is Result.SuccessResult<*>) result.data as FlightInfo? else null
        arrivalTime = data?.arrivalTime
        val scheduledTimeResult = settings.getScheduledTime()
        departureTime = if (scheduledTimeResult is Result.SuccessResult<*>) scheduledTimeResult.data as ZonedDateTime? else null
        setName(data?.airline.orEmpty())
        setCodeText(data?.number.orEmpty())
        setArrivalTimeText(data?.arrivalTime?.let(store::format).orEmpty())
        setPhoneDigits(data?.terminal.orEmpty())
        // Passenger count defaults to 1, while totals and small bags default to 0.
        setAddress((data?.passengerCount ?: 1).toString())
        setAdultsAndChildren((data?.totalPassengers ?: 0).toString(), (data?.totalSmallBags ?: 0).toString())
        // With no flight data, mode becomes NONE and the toolbar uses the scheduled/none branch.
        mode = data?.type ?: FlightStatus.NONE
        selectedOptionHolder.value = mode
        // The toolbar is built in a separate coroutine, so updateSubmitState may run before it is
        // set.
        viewModelScope.launch { setToolbar(mode) }
        updateSubmitState()
    }
