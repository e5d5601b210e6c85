/*
 * Deletes the user's account through the network data source, logs out when deletion succeeds, and
 * turns a failure into either the active-bookings result or a general error.
 */
package account2

import app.result.Outcome
import auth.logout.LogoutUseCaseImpl
import datasource.user.UserNetworkDataSource

class DeleteAccountUseCaseImpl(
    private val accountRepository: UserNetworkDataSource,
    private val sessionCleaner: LogoutUseCaseImpl,
) {

    suspend fun deleteAccount(): DeleteAccountResult {
        return when ( val result = accountRepository.deleteUserAccount()) {
            is Outcome.Empty -> {
                sessionCleaner.logout(null)
                DeleteAccountResult.Success
            }

            is Outcome.Failure -> {
                // A null error, or any code other than the active-bookings one, ends up in Error
                // with the original AppError.
                when (result.error?.code) {
                    "PASSENGER_HAS_ACTIVE_BOOKINGS" -> DeleteAccountResult.HasActiveBookings
                    else -> DeleteAccountResult.Error(result.error)
                }
            }
        }
    }

}
