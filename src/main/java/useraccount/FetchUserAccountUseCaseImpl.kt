/*
 * Builds a DomainUserAccount from the user profile and the BookingStateSource bookings, succeeding
 * only when both are available.
 */
package useraccount

import app.auth.AuthProvider
import app.auth.user.DomainUserAccount
import app.booking.AppLogger
import app.bookingflow.BookingStateSource
import app.result.Result
import app.result.successDataOrNull
import error.AppError
import repository.user.UserProfileRepository

class FetchUserAccountUseCaseImpl(
    private val accountRepository: UserProfileRepository,
    private val sessionRepository: BookingStateSource,
    private val authProvider: AuthProvider
) {
    suspend fun fetchUserAccount(forceRefresh: Boolean): Result<DomainUserAccount> {
        // forceRefresh is passed straight to the profile repository; a failed result becomes null
        // here.
        val user = accountRepository.getUserProfile(forceRefresh).successDataOrNull()
        val account = sessionRepository.observeBookings().successDataOrNull()

        // Both lookups run even if the first one fails; either one missing yields the ErrorResult.
        return if (user != null && account != null) {
            // The user is identified and its id logged only on success.
            authProvider.identify(user)
            user.id.also { firebaseId ->
                AppLogger.saveExternalPassengerFirebaseId(firebaseId)
            }
            Result.SuccessResult(data = DomainUserAccount(user, account))
        } else {
            Result.ErrorResult(AppError("Failed to fetch user account"))
        }
    }
}
