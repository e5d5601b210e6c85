/*
 * Turns calls to several network data sources into `app.result.Result` or `Outcome` values,
 * logging some failures through `AppLogger`. Each call for reading, requesting, confirming,
 * cancelling, tipping or reporting location goes to one source, and its response is mapped to
 * domain types. After an update is confirmed or a tip is changed, the server's `etag`, read as an
 * integer, is compared with the version held by `currentBookingRepository`. If the stored version
 * is lower, `getBooking` fetches the booking once, and `ensureBookingVersion` passes it to
 * `process` only when it has caught up. The class holds no state beyond its injected sources.
 */
package app.booking4

import android.util.Log
import app.booking.AppLogger
import app.booking.factory.toDomainBooking
import app.booking.factory.toDomainBookingFromConfirmation
import app.booking.network.UpdateBookingDataSource
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.RequestBookingResponse

/**
 * Sources are split by call. `bookingRemoteSource` handles new requests, confirmations and payment
 * aborts. `bookingRequestService` handles update requests and their confirmation. `bookingApi`
 * handles cancel, list and tip calls. `bookingLookupService` handles single fetches and location.
 * `currentBookingRepository` supplies the stored booking's version through `currentState` and
 * receives refreshed bookings through `process`.
 */
class BookingRepository(private val bookingRemoteSource: UpdateBookingDataSource, private val bookingRequestService: app.booking.network.UpdateBookingNetworkDataSource, private val bookingApi: app.booking.network.ManageBookingNetworkDataSource, private val bookingLookupService: app.tormetor.ElnoViaNetworkDataSource, private val currentBookingRepository: app.favourite.contract.FavouriteGateway) {

    // Stores the fetched booking only when its version has reached the expected one.
    suspend fun ensureBookingVersion(bookingId: String, expectedVersion: Int, userId: String): app.result.Outcome {
        // `isHail` is passed as null. A failed fetch gives `Failure(null)` with no error detail,
        // though `getBooking` has already logged a warning.
        return when (val result = getBooking(bookingId, userId, null)) {
            is app.result.Result.SuccessResult -> {
                val latest = result.data
                // A missing version becomes -1, so it can never satisfy an `expectedVersion` of 0
                // or more.
                val version = latest.version ?: -1
                // With a fetched version of 5 and an expected version of 4, the booking is stored
                // and `Empty` is returned. With 3 against 4, nothing is stored and `Failure(null)`
                // is returned.
                val fresh = version >= expectedVersion
                if (fresh) {
                    currentBookingRepository.process(latest)
                }
                if (!fresh) {
                    app.result.Outcome.Failure(null)
                } else if (version != -1 && fresh) {
                    app.result.Outcome.Empty
                } else {
                    app.result.Outcome.Failure(null)
                }
            }

            is app.result.Result.ErrorResult -> app.result.Outcome.Failure(null)
        }
    }

    suspend fun abortPayment(bookingId: String, paymentAuthorizationSecret: String): app.result.Outcome {
        // Any error from the data source is dropped and replaced by a fixed `AppError` message.
        return when (val result = bookingRemoteSource.abortWhenPaymentFailed(bookingId, paymentAuthorizationSecret)) {
            is app.result.Result.SuccessResult -> app.result.Outcome.Empty
            is app.result.Result.ErrorResult -> app.result.Outcome.Failure(error.AppError("Unable to abort payment failed"))
        }
    }

    suspend fun cancelBooking(request: app.booking.domain.DomainBookingCancelRequest): app.result.Outcome {
        // The `Outcome` from the API is returned as it is. The only added step is a warning log on
        // `Failure`.
        val outcome = bookingApi.cancelBooking(request.bookingId)
        if (outcome is app.result.Outcome.Failure) {
            AppLogger.logBookingWarn("Error cancelling booking for bookingId=${request.bookingId}: ${outcome.error}")
        }
        return outcome
    }

    suspend fun confirmBookingRequest(request: app.booking.domain.DomainBookingConfirmRequest, userTag: String): app.result.Result<app.booking.domain.Booking2> {
        return when (val result = bookingRemoteSource.confirmBooking(request.bookingId, userTag)) {
            is app.result.Result.SuccessResult -> app.result.Result.SuccessResult(toDomainBookingFromConfirmation(result.data))
            is app.result.Result.ErrorResult -> app.result.Result.ErrorResult(result.error).also {
                AppLogger.logBookingError("Error confirming booking request for bookingId=${request.bookingId}: ${result.error}")
            }
        }
    }

    suspend fun confirmBookingUpdate(request: app.booking.domain.DomainBookingConfirmRequest, userTag: String): app.result.Result<app.booking.domain.Booking2> {
        // This confirms through `bookingRequestService`, not `bookingRemoteSource` as in
        // `confirmBookingRequest`, and then runs a version check.
        return when (val result = bookingRequestService.confirmUpdatedBooking(request.bookingId, userTag)) {
            is app.result.Result.SuccessResult -> {
                // Even when the server confirmed the update, a failure to read the stored state
                // turns the whole result into an `ErrorResult` carrying the repository's error.
                val currentTag = when (val fromRepo = currentBookingRepository.currentState()) {
                    is app.result.Result.SuccessResult -> {
                        // A missing or non-numeric `etag` gives null, which skips the version
                        // check. For example, `etag` "7" with a stored version of 5 calls the
                        // polling step with 5 and 7.
                        val fromServer = result.data.etag?.toIntOrNull()
                        val fromRepository = fromRepo.data.version
                        val polledResult =
                            if (fromRepository != null && fromServer != null) confirmUpdateBookingPolling(
                                result,
                                request,
                                userTag,
                                fromRepository,
                                fromServer
                            ) else null
                        // The polling step returns null when the stored copy is already current or
                        // the refresh did not return `Empty`. In both cases the same mapped
                        // confirmation is returned as a success, so a failed refresh is not
                        // reported to the caller.
                        polledResult ?: app.result.Result.SuccessResult<app.booking.domain.Booking2>(
                            toDomainBookingFromConfirmation(result.data)
                        )
                    }

                    is app.result.Result.ErrorResult -> {
                        AppLogger.logBookingError("Error confirming update booking request for bookingId=${request.bookingId}: ${fromRepo.error}")
                        app.result.Result.ErrorResult(fromRepo.error)
                    }
                }
                currentTag

            }

            is app.result.Result.ErrorResult -> {
                AppLogger.logBookingError("Error confirming update booking request for bookingId=${request.bookingId}: ${result.error}")
                app.result.Result.ErrorResult(result.error)
            }
        }
    }

    // Waits for the stored booking to reach the version reported by the server.
    private suspend fun confirmUpdateBookingPolling(
        result: app.result.Result.SuccessResult<ConfirmBookingResponse>,
        request: app.booking.domain.DomainBookingConfirmRequest,
        userTag: String,
        repositoryVersion: Int,
        serverVersion: Int
    ): app.result.Result.SuccessResult<app.booking.domain.Booking2>? {
        // With a stored version of 7 and a server version of 7, nothing is fetched and null is
        // returned. With 5 against 7, `ensureBookingVersion` is asked for version 7.
        if (repositoryVersion >= serverVersion) return null
        // The success value is built from the confirmation response, not from the booking that was
        // just fetched.
        return if (ensureBookingVersion(request.bookingId, serverVersion, userTag) == app.result.Outcome.Empty) {
            app.result.Result.SuccessResult(toDomainBookingFromConfirmation(result.data))
        } else {
            null
        }
    }

    suspend fun updateBookingState(request: app.booking.domain.DomainBookingConfirmRequest, userTag: String): app.result.Outcome {
        // This makes the same confirm call as `confirmBookingUpdate`, but does no version check
        // and writes no log. The response data is discarded on success.
        return when (val result = bookingRequestService.confirmUpdatedBooking(request.bookingId, userTag)) {
            is app.result.Result.ErrorResult -> app.result.Outcome.Failure(result.error)
            is app.result.Result.SuccessResult -> app.result.Outcome.Empty
        }
    }

    suspend fun getBookings(clientId: Int?): app.result.Result<List<app.booking.domain.Booking2>> {
        // `clientId` may be null and is passed through unchanged.
        return when (val result = bookingApi.getBookings(clientId)) {
            is app.result.Result.SuccessResult -> {
                val rawBookings = result.data
                val validBookings: List<com.belronex.core.data.model.booking.network.Booking> =
                    rawBookings.filter { !it.id.isNullOrBlank() }
                app.result.Result.SuccessResult(
                    validBookings.map(::toDomainBooking)
                )

            }

            is app.result.Result.ErrorResult -> {
                // The original error is turned into text inside a new `AppError`, so its type is
                // lost.
                app.result.Result.ErrorResult(error.AppError("Failed to get bookings: : ${result.error}"))
            }
        }
    }

    suspend fun getBooking(bookingId: String, userTag: String, isHail: Boolean?): app.result.Result<app.booking.domain.Booking2> {
        // `isHail` is forwarded unchanged, and a failure is logged as a warning rather than an
        // error.
        return when (val result = bookingLookupService.fetchRideDetails(bookingId, userTag, isHail)) {
            is app.result.Result.SuccessResult -> app.result.Result.SuccessResult(toDomainBooking(result.data))
            is app.result.Result.ErrorResult -> app.result.Result.ErrorResult(result.error).also {
                AppLogger.logBookingWarn("Error fetching booking for bookingId=$bookingId: ${result.error}")
            }
        }
    }

    suspend fun processTipPayment(request: app.tip.DomainProcessTipRequest, siteCurrency: String, userTag: String): app.result.Result<app.tip.DomainTipCapturedResponse> {
        // The tip body is built from the request and `siteCurrency` before any network call.
        val body = app.booking.domain.QuateBexMapper.toTipPaymentBody(request, siteCurrency)
        // Any capture error is replaced by a fixed message.
        return when (val result = bookingApi.captureTip(request.bookingId, body, userTag)) {
            is app.result.Result.SuccessResult -> app.result.Result.SuccessResult(app.booking.domain.QuateBexMapper.toTipCaptured(result.data))
            is app.result.Result.ErrorResult -> app.result.Result.ErrorResult(error.AppError("Unable to process tip payment"))
        }
    }

    suspend fun requestBooking(request: app.booking.domain.DomainBookingCreateRequest): app.result.Result<app.booking.domain.DomainBookingRequestResponse> {
        return when (val result = bookingRemoteSource.requestBooking(request.requestBody)) {
            is app.result.Result.SuccessResult -> {
                val rawResponse: RequestBookingResponse = result.data
                val bookingId = rawResponse.bookingId
                val requiresConfirmation = rawResponse.requiresConfirmation
                when {
                    // Both `bookingId` and `requiresConfirmation` must be present. If either is
                    // null, an `ErrorResult` is returned without a log, because only network
                    // errors are logged here.
                    bookingId == null || requiresConfirmation == null ->
                        app.result.Result.ErrorResult(error.AppError("Error mapping request booking response"))

                    else -> {
                        // `BookingSessionFunction` is built from the raw response and invoked with
                        // the two checked values. Its result is cast to a nullable
                        // `DomainBookingRequestResponse`, and a null result becomes the same
                        // mapping error.
                        val mapped = app.booking.factory.BookingSessionFunction(rawResponse).invoke(bookingId, requiresConfirmation) as app.booking.domain.DomainBookingRequestResponse?
                        if (mapped != null) {
                            app.result.Result.SuccessResult(mapped)
                        } else {
                            app.result.Result.ErrorResult(error.AppError("Error mapping request booking response"))
                        }
                    }
                }
            }

            is app.result.Result.ErrorResult -> {
                app.result.Result.ErrorResult(result.error).also {
                    AppLogger.logBookingError("Error making a booking request: ${result.error}")
                }
            }
        }
    }

    suspend fun requestBookingUpdate(request: app.booking.domain.BookingUpdateRequest): app.result.Result<app.booking.domain.DomainBookingRequestResponse> {
        // This mirrors `requestBooking`, but it sends the booking id along with the body to
        // `bookingRequestService` and uses different error messages.
        return when (val result = bookingRequestService.requestUpdateBooking(request.bookingId, request.requestBody)) {
            is app.result.Result.SuccessResult -> {
                val rawResponse: RequestBookingResponse = result.data
                val bookingId = rawResponse.bookingId
                val requiresConfirmation = rawResponse.requiresConfirmation
                val mapped = when {
                    bookingId == null || requiresConfirmation == null ->
                        app.result.Result.ErrorResult(error.AppError("Error mapping request update booking response"))

                    else -> {
                        val mappedResponse = app.booking.factory.BookingSessionFunction(rawResponse).invoke(bookingId, requiresConfirmation) as app.booking.domain.DomainBookingRequestResponse?
                        if (mappedResponse != null) {
                            app.result.Result.SuccessResult(mappedResponse)
                        } else {
                            app.result.Result.ErrorResult(error.AppError("Error mapping request update booking response"))
                        }
                    }
                }
                mapped
            }

            is app.result.Result.ErrorResult -> {
                app.result.Result.ErrorResult(result.error).also {
                    AppLogger.logBookingError("Error making a booking update request: ${result.error}")
                }
            }
        }
    }

    suspend fun updateQuateBex(request: app.tipping.DomainUpdateQuateBexRequest, userTag: String): app.result.Outcome {
        // The tip is converted with the `MonetaryMapper` extension. If conversion gives null, the
        // method returns `Failure` before any network call.
        val tip = with(app.booking.factory.MonetaryMapper) { request.tip.toMonetaryAmount() }
            ?: return app.result.Outcome.Failure(error.AppError("Error mapping request tip"))

        val payload = com.belronex.core.data.model.booking.network.UpdateQuateBexRequestBody(tip)

        // A server error is replaced by a fixed message, and the original error is not logged.
        return when (val updateResult = bookingApi.updateQuateBex(request.bookingId, payload)) {
            is app.result.Result.SuccessResult -> {
                // After the server accepts the tip, failing to read the stored state gives
                // `Failure`, even though the update already happened.
                when (val repoResult = currentBookingRepository.currentState()) {
                    is app.result.Result.SuccessResult -> {
                        // Unlike confirmBookingUpdate, a failed version check here is returned to
                        // the caller as a Failure, because updateQuateBexPolling passes the
                        // outcome through.
                        val fromServer = updateResult.data.etag?.toIntOrNull()
                        val fromRepository = repoResult.data.version
                        val polledResult =
                            if (fromRepository != null && fromServer != null) updateQuateBexPolling(
                                request,
                                userTag,
                                fromRepository,
                                fromServer
                            ) else null
                        // When either version is unknown or the stored copy is already current,
                        // the method reports `Empty`.
                        polledResult ?: app.result.Outcome.Empty
                    }

                    is app.result.Result.ErrorResult -> app.result.Outcome.Failure(error.AppError("Unable to get current booking from repository"))
                }


            }

            is app.result.Result.ErrorResult -> app.result.Outcome.Failure(error.AppError("Failed to update booking tip"))
        }
    }

    // Waits for the stored booking to reach the version reported by the server.
    private suspend fun updateQuateBexPolling(
        request: app.tipping.DomainUpdateQuateBexRequest,
        userTag: String,
        repositoryVersion: Int,
        serverVersion: Int
    ): app.result.Outcome? {
        // This uses the same gate as `confirmUpdateBookingPolling`. For example, a stored version
        // of 4 and a server version of 6 lead to `ensureBookingVersion` with 6.
        if (repositoryVersion >= serverVersion) return null
        // The `Outcome` is returned unchanged, including the detail-free `Failure(null)` for a
        // stale or failed fetch.
        return ensureBookingVersion(request.bookingId, serverVersion, userTag)
    }

    /** Reports the passenger's position for a booking. */
    suspend fun sendLocation(bookingId: String, location: com.belronex.core.data.model.booking.network.PassengerLocation): app.result.Outcome =
        bookingLookupService.sendUserLocation(bookingId, location)
}
