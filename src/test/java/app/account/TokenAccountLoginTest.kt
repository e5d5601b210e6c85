/*
 * Checks the token login against a real preference store and an in-test account source. The login
 * takes an ID token built by jwt. The account it hands the source is read through current. The
 * stored tokens are read back with TokenReader. A token whose claims lack sub must fail, leave no
 * account and store no tokens.
 */
package app.account

import account.PreferenceStore
import android.util.Base64
import app.auth.user.DomainAccount
import app.bookingflow.BookingStateSource
import app.result.Outcome
import app.result.Result
import error.AppError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.prefs.ApplicationPreferences
import tokens.AuthTokens
import tokens.TokenReader

/** Signing in from an issued token set: the account its ID token names, then the stored tokens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TokenAccountLoginTest {

    // The app's own preference store.
    private fun store() = ApplicationPreferences(RuntimeEnvironment.getApplication(), "com.belronex.passengerapp")

    /**
     * Records the account passed to validateBooking. loadState clears it. observeBookings returns
     * it as a success, or an error when none is set.
     */
    private class Accounts : BookingStateSource {
        var current: DomainAccount? = null
        override fun validateBooking(account: DomainAccount): Outcome.Empty = Outcome.Empty.also { current = account }
        override fun loadState(): Outcome.Empty = Outcome.Empty.also { current = null }
        override fun observeBookings(): Result<DomainAccount> =
            current?.let { Result.SuccessResult(it) } ?: Result.ErrorResult(AppError("none"))
    }

    /**
     * Builds a dot-joined token of a base64url header, the given claims and a fixed literal
     * signature part. It uses no wrapping and no padding, so the parts contain no newlines or '='
     * characters.
     */
    private fun jwt(claims: String): String {
        val part = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }
        return part("{\"alg\":\"none\"}") + "." + part(claims) + ".sig"
    }

    @Test
    fun storesTheTokensOfTheAccountTheIdTokenNames() {
        // Both arguments open the same named preference store, so whatever the login writes
        // through either one is what TokenReader reads back.
        val preferences = PreferenceStore(store(), store())
        val accounts = Accounts()
        // The claims set sub, name and phone_number. The asserts below map them to id, name and
        // userName.
        val idToken = jwt("{\"sub\":\"p-7\",\"name\":\"Ana Lee\",\"phone_number\":\"+100\"}")

        val outcome = TokenAccountLogin(preferences, accounts).loginWithTokens(AuthTokens("access", "refresh", idToken))

        assertEquals(Outcome.Empty, outcome)
        assertEquals("p-7", accounts.current?.id)
        assertEquals("Ana Lee", accounts.current?.name)
        assertEquals("+100", accounts.current?.userName)
        // The cast fails the test if nothing was stored. The stored value must equal the exact
        // token set passed in.
        val stored = TokenReader.readTokens(preferences) as Result.SuccessResult
        assertEquals(AuthTokens("access", "refresh", idToken), stored.data)
    }

    @Test
    fun anIdTokenWithoutSubjectSignsNobodyIn() {
        val preferences = PreferenceStore(store(), store())
        val accounts = Accounts()

        // These claims have a name but no sub.
        val outcome = TokenAccountLogin(preferences, accounts).loginWithTokens(AuthTokens("a", "r", jwt("{\"name\":\"x\"}")))

        assertTrue(outcome is Outcome.Failure)
        assertNull(accounts.current)
        // With no sub, no tokens may be stored.
        assertTrue(TokenReader.readTokens(preferences) is Result.ErrorResult)
    }
}
