/*
 * Caches the signed-in account in memory and falls back to the stored ID token when the cache is
 * empty. validateBooking fills the cache, records the account ID with the custom fields store and
 * the logger, and adds it to the stored ID set. loadState clears the cache, so observeBookings
 * then rebuilds the account from tokens.
 */
package account

import app.auth.session.toAuthUser
import app.auth.user.DomainAccount
import app.booking.AppLogger
import app.bookingflow.BookingStateSource
import app.result.Outcome
import app.result.Result
import app.result.ifSuccess
import custom.fields.store.CustomFieldsStore
import error.AppError
import tokens.TokenReader

class AccountRepositoryImpl(private val customFieldsStore: CustomFieldsStore, private val preferenceStore: PreferenceStore) : BookingStateSource {
    private var currentAccount: DomainAccount? = null
    override fun validateBooking(account: DomainAccount): Outcome.Empty {
        currentAccount = account
        customFieldsStore.storeCustomField("LOGGED_IN_USER_ID", account.id, null)
        AppLogger.setPassengerFirebaseId(account.id)

        // Add the account ID to the stored set of IDs
        customFieldsStore.fetchCustomFields(null).ifSuccess { fields ->
            customFieldsStore.storeCustomFieldIds(
                null,
                fields.toMutableSet().apply { add(account.id) }
            )
        }
        // If fetching the stored IDs fails, the set is not updated and Empty is still returned.
        return Outcome.Empty
    }

    override fun loadState(): Outcome.Empty {
        currentAccount = null
        return Outcome.Empty
    }

    override fun observeBookings(): Result<DomainAccount> {
        // Use the cached account, otherwise rebuild it from the stored ID token
        return currentAccount?.let {
            Result.SuccessResult(it)
        } ?: run {
            TokenReader.readTokens(preferenceStore).ifSuccess { authToken ->
                authToken.idToken.toAuthUser()?.let {
                    // This return leaves observeBookings itself, so the error below is reached
                    // only when the tokens cannot be read or the ID token yields no user.
                    return Result.SuccessResult(it)
                }
            }

            Result.ErrorResult(AppError("Error fetching current account"))
        }
    }
}
