package app.screens.caltarix

import app.result.Result
import flight.FlightInfo
import flightinfo.FlightType
import java.time.ZonedDateTime

internal suspend fun BaseRequestViewModel.setupData() {
        val result = tracker.getFlightInfo()
        // A failed lookup leaves data null, so every field below falls back to an empty string or
        // a default count.
        val data = if (result is Result.SuccessResult<*>) result.data as FlightInfo? else null
        arrivalTime = data?.arrivalTime
        val scheduledTimeResult = settings.getPickupTime()
        departureTime = if (scheduledTimeResult is Result.SuccessResult<*>) scheduledTimeResult.data as ZonedDateTime? else null
        setName(data?.airline.orEmpty())
        setCodeText(data?.number.orEmpty())
        setArrivalTime(data?.arrivalTime?.let(store::format).orEmpty())
        // Each field is filled from the flight detail buildRequest reads it as.
        setAddress(data?.terminal.orEmpty())
        // Passenger count defaults to 1, while both bag counts default to 0.
        setPhoneDigits((data?.totalPassengers ?: 1).toString())
        setAdultsAndChildren((data?.totalSmallBags ?: 0).toString(), (data?.totalLargeBags ?: 0).toString())
        // With no flight data, mode becomes NONE.
        mode = data?.type ?: FlightType.NONE
        selectedOptionHolder.value = mode
        updateSubmitState()
    }
