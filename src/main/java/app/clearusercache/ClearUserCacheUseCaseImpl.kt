/*
 * Runs a fixed series of calls on injected stores and sources to drop per-user data, always
 * returning Outcome.Empty. The session store is cleared first. Results of the later calls are
 * ignored, so a failing step does not stop the following ones.
 */
package app.clearusercache

import app.booking.AppLogger
import app.bookingflow.BookingStateSource
import app.domain.common.DataSource
import app.fleet.domain.CurrentFleetsRepository
import app.favourite.contract.FavouriteGateway
import app.result.Outcome
import datasource.user.UserDataSource
import payment.flow.PaymentFlow
import custom.fields.store.CustomFieldsStore
import session.SessionStore

class ClearUserCacheUseCaseImpl(
    preferences: CustomFieldsStore,
    private val bookingRepository: FavouriteGateway,
    private val userCache: BookingStateSource,
    private val paymentMethodCache: PaymentFlow,
    private val tripCache: TripCache,
    private val addressCache: CurrentFleetsRepository,
    private val pendingRequests: DataSource<Any?>,
    private val sessionStore: SessionStore,
    private val notificationCache: UserDataSource,
    private val userSession: UserSession,
) : ClearUserCacheUseCase(preferences) {
    suspend fun clear(): Outcome {
        sessionStore.clear()

        // Skipped when no logger instance exists; otherwise the logging context loses its
        // passenger identifier.
        AppLogger.instance?.run {
            loggingContext = loggingContext.copy(passengerFirebaseId = null)
        }

        // With InMemoryBookingRepository this discards the held booking entirely.
        bookingRepository.onSuccess()

        paymentMethodCache.getSuccessState()

        userCache.loadState()

        tripCache.load()

        pendingRequests.load()
        addressCache.currentFleetsFlow()

        notificationCache.clearUser()

        userSession.clear()

        return Outcome.Empty
    }
}
