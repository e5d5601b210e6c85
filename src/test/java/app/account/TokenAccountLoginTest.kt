package app.account

import account.PreferenceStore
import android.util.Base64
import app.auth.user.DomainAccount
import app.bookingflow.BookingStateSource
import app.result.Outcome
import app.result.Result
import custom.fields.store.CustomFieldsStore
import error.AppError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tokens.AuthTokens
import tokens.TokenReader

/** Signing in from an issued token set: the account its ID token names, then the stored tokens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TokenAccountLoginTest {

    private class Store : CustomFieldsStore {
        val values = mutableMapOf<String, String?>()
        override fun storeCustomField(bookingId: String, customField: String?, value: String?) { values[bookingId] = customField }
        override fun storeCustomFieldIds(bookingId: String?, customFieldIds: Set<String>) = Unit
        override fun hasCustomField(bookingId: String, customField: String): Result<Boolean> = Result.SuccessResult(bookingId in values)
        override fun fetchCustomFields(bookingId: String?): Result<Set<String>> = Result.SuccessResult(emptySet())
        override fun removeCustomField(bookingId: String, customField: String) { values.remove(bookingId) }
        override fun isCustomFieldEnabled(bookingId: String, customField: String): Result<Boolean> = Result.SuccessResult(true)
        override fun setCustomFieldEnabled(bookingId: String, customField: String, enabled: Boolean) = Unit
        override fun getString(bookingId: String, customField: String?): Result<String?> = Result.SuccessResult(values[bookingId] ?: customField)
    }

    private class Accounts : BookingStateSource {
        var current: DomainAccount? = null
        override fun validateBooking(account: DomainAccount): Outcome.Empty = Outcome.Empty.also { current = account }
        override fun loadState(): Outcome.Empty = Outcome.Empty.also { current = null }
        override fun observeBookings(): Result<DomainAccount> =
            current?.let { Result.SuccessResult(it) } ?: Result.ErrorResult(AppError("none"))
    }

    private fun jwt(claims: String): String {
        val part = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }
        return part("{\"alg\":\"none\"}") + "." + part(claims) + ".sig"
    }

    @Test
    fun storesTheTokensOfTheAccountTheIdTokenNames() {
        val preferences = PreferenceStore(Store(), Store())
        val accounts = Accounts()
        val idToken = jwt("{\"sub\":\"p-7\",\"name\":\"Ana Lee\",\"phone_number\":\"+100\"}")

        val outcome = TokenAccountLogin(preferences, accounts).loginWithTokens(AuthTokens("access", "refresh", idToken))

        assertEquals(Outcome.Empty, outcome)
        assertEquals("p-7", accounts.current?.id)
        val stored = TokenReader.readTokens(preferences) as Result.SuccessResult
        assertEquals(AuthTokens("access", "refresh", idToken), stored.data)
    }

    @Test
    fun anIdTokenWithoutSubjectSignsNobodyIn() {
        val preferences = PreferenceStore(Store(), Store())
        val accounts = Accounts()

        val outcome = TokenAccountLogin(preferences, accounts).loginWithTokens(AuthTokens("a", "r", jwt("{\"name\":\"x\"}")))

        assertTrue(outcome is Outcome.Failure)
        assertNull(accounts.current)
        assertTrue(TokenReader.readTokens(preferences) is Result.ErrorResult)
    }
}
