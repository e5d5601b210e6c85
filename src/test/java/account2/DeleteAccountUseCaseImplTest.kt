/*
 * Drives the delete-account use case against a backend reached through the AppClient rule. One
 * signed-in user is given a booking in NEW status. A first delete is refused while the tokens stay
 * stored. Once the booking is advanced to COMPLETED, a second delete succeeds, the tokens are gone
 * and the backend no longer has the user.
 */
package account2

import app.result.Result
import backend.AppClient
import backend.BookingArea
import backend.UserArea
import backend.jsonOf
import datasource.user.UserApi
import datasource.user.UserNetworkDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tokens.readTokens

/** Deleting the account removes it at the backend and logs out, unless a booking is under way. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeleteAccountUseCaseImplTest {
    /**
     * The rule is a JUnit rule, so it is set up before each test and torn down after it.
     */
    @get:Rule
    val app = AppClient()

    @Test
    fun theAccountIsDeletedAndTheSessionEnds() {
        val userId = app.signIn("+447700900005")
        // The use case is given the rule's logout, so a successful delete ends the same session
        // that signIn opened.
        val deleteAccount = DeleteAccountUseCaseImpl(UserNetworkDataSource(app.api(UserApi::class.java)), app.logout)
        app.backend.area<BookingArea>().bookings["b-1"] = jsonOf("id" to "b-1", "userId" to userId, "status" to "NEW")

        // The call runs through offMain, away from the main thread. A NEW booking makes it return
        // HasActiveBookings and leaves the tokens readable.
        assertEquals(DeleteAccountResult.HasActiveBookings, app.offMain { deleteAccount.deleteAccount() })
        assertTrue(readTokens(app.tokens) is Result.SuccessResult)

        app.backend.area<BookingArea>().advance("b-1", "COMPLETED")
        assertEquals(DeleteAccountResult.Success, app.offMain { deleteAccount.deleteAccount() })
        // After the successful delete, reading the tokens gives an ErrorResult.
        assertTrue(readTokens(app.tokens) is Result.ErrorResult)
        assertNull(app.backend.area<UserArea>().user(userId))
    }
}
