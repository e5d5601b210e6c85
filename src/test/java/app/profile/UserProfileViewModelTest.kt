/*
 * Exercises the profile view model on Robolectric against the AppClient rule's in-process backend.
 * Each test signs in a phone number and edits that user or their bookings directly in the backend
 * areas. It then builds a view model whose use cases run over the app's real network data sources.
 * untilIdle polls until a condition holds. Analytics events land in a list guarded by its own
 * lock, because tracking and the test's reads can run on different threads.
 */
package app.profile

import account.AccountRepositoryImpl
import account2.DeleteAccountUseCaseImpl
import analytics.AnalyticsEvent
import analytics.events.DeleteAccountClickedEvent
import analytics.events.DeleteAccountFailedEvent
import analytics.events.DeleteAccountSucceededEvent
import app.di.modules.CurrentDateFactory
import app.locale.SupportedLocales
import app.auth.AuthProvider
import app.R
import app.coupon.model.InputFieldModel
import app.dialog.events.DefaultInfoEvent
import app.dialog.events.DeleteAccountConfirmationEvent
import app.dialog.events.GenericDialogErrorEvent
import app.user.email.IsUserEmailConfirmedUseCaseImpl
import app.user.profile.FetchUserProfileUseCaseImpl
import backend.AppClient
import backend.BookingArea
import backend.UserArea
import backend.jsonOf
import backend.untilIdle
import com.google.firebase.analytics.FirebaseAnalytics
import datasource.user.UserApi
import datasource.user.UserCacheDataSource
import datasource.user.UserNetworkDataSource
import domain.usecase.analytics.TrackAnalyticsEventUseCase
import language.LanguageChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.user.UserProfileRepositoryImpl
import useraccount.FetchUserAccountUseCaseImpl

/**
 * The profile's rows: the e-mail's mark follows its verification, and the language row shows only a
 * language the app offers. Deleting the account from the profile, once confirmed: refused with a
 * notice while a booking is under way, done once it is over; an unanswered call shows the error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserProfileViewModelTest {
    @get:Rule
    val app = AppClient()

    @Test
    fun theEmailMarkFollowsItsVerificationAndOnlyAnOfferedLanguageIsShown() {
        val userId = app.signIn("+447700900052")
        val user = app.backend.area<UserArea>().user(userId)!!
        // The user's record is edited in place, so each later rows() call, which builds a new view
        // model, fetches these values.
        user.addProperty("email", "ada@example.org")
        user.addProperty("emailVerified", false)
        user.addProperty("communicationLanguage", "de")
        val unverified = rows()
        assertEquals(R.drawable.ic_user_profile_email_unverified, unverified[2].trailingIcon!!.resourceId)
        // With "de" the language row is left out, leaving only name, phone and e-mail.
        assertEquals(3, unverified.size)

        app.backend.area<UserArea>().confirmEmail(userId)
        // "fr" is offered, so a fourth row appears showing the language's own name.
        user.addProperty("communicationLanguage", "fr")
        val verified = rows()
        assertEquals(R.drawable.ic_user_profile_email_verified, verified[2].trailingIcon!!.resourceId)
        assertEquals("Français", verified[3].value)
    }

    /** The rows a newly opened profile shows: name, phone, e-mail, then the language when it is shown. */
    private fun rows(): List<InputFieldModel> {
        val viewModel = viewModel(mutableListOf())
        viewModel.onResume()
        untilIdle { viewModel.profileItems.value != null }
        return viewModel.profileItems.value!!
    }

    @Test
    fun theAccountIsDeletedOnceNoBookingIsUnderWay() {
        val userId = app.signIn("+447700900051")
        // An unfinished booking for this user, which the first deletion attempt runs into.
        app.backend.area<BookingArea>().bookings["b-1"] = jsonOf("id" to "b-1", "userId" to userId, "status" to "NEW")
        val tracked = mutableListOf<AnalyticsEvent>()
        val viewModel = viewModel(tracked)

        viewModel.onDeleteAccountButtonClick()
        // The copy is taken under the list's lock, so it never reads the list while a track call
        // is appending to it.
        untilIdle { viewModel.messageEvents.value != null && DeleteAccountClickedEvent in synchronized(tracked) { tracked.toList() } }
        val confirmation = viewModel.messageEvents.value!!.consume() as DeleteAccountConfirmationEvent
        assertNotNull(app.backend.area<UserArea>().user(userId))
        // Invoking negativeAction starts the deletion; with the NEW booking the backend refuses,
        // so the account survives and a default info snackbar follows.
        confirmation.negativeAction()
        untilIdle { viewModel.snackbarEvents.value != null }
        assertEquals(DefaultInfoEvent.defaultInstance, viewModel.snackbarEvents.value!!.consume())
        assertNotNull(app.backend.area<UserArea>().user(userId))

        app.backend.area<BookingArea>().advance("b-1", "COMPLETED")
        // The same confirmation is reused once the booking is COMPLETED, and this time the
        // deletion goes through.
        confirmation.negativeAction()
        untilIdle { DeleteAccountSucceededEvent in synchronized(tracked) { tracked.toList() } }
        assertNull(app.backend.area<UserArea>().user(userId))
        // The refused first attempt is tracked as a failure between the click and the success.
        assertEquals(listOf(DeleteAccountClickedEvent, DeleteAccountFailedEvent, DeleteAccountSucceededEvent), tracked)
    }

    @Test
    fun aDeletionTheBackendCannotAnswerShowsTheErrorAndKeepsTheAccount() {
        val userId = app.signIn("+447700900052")
        val tracked = mutableListOf<AnalyticsEvent>()
        val viewModel = viewModel(tracked)

        // The flag is reset in finally so the later backend reads run without the outage even if
        // the wait fails.
        app.backend.outage = true
        try {
            // Calling deleteAccount directly skips the confirmation step, so no click event is
            // tracked.
            viewModel.deleteAccount()
            untilIdle { viewModel.messageEvents.value != null }
        } finally {
            app.backend.outage = false
        }
        assertTrue(viewModel.messageEvents.value!!.consume() is GenericDialogErrorEvent)
        assertEquals(listOf(DeleteAccountFailedEvent), tracked)
        assertNotNull(app.backend.area<UserArea>().user(userId))
    }

    /** The profile's view model on the app's network stack, tracking its analytics events into [tracked]. */
    private fun viewModel(tracked: MutableList<AnalyticsEvent>): UserProfileViewModel {
        val analytics = object : TrackAnalyticsEventUseCase {
            // The same lock the test takes when copying the list.
            override suspend fun track(event: AnalyticsEvent) { synchronized(tracked) { tracked += event } }
        }
        // One repository serves both the account fetch and the e-mail confirmation check.
        val profiles = UserProfileRepositoryImpl(UserNetworkDataSource(app.api(UserApi::class.java)), UserCacheDataSource(), CurrentDateFactory())
        return UserProfileViewModel(
            app.app,
            FetchUserAccountUseCaseImpl(profiles, AccountRepositoryImpl(app.preferences, app.tokens), AuthProvider(FirebaseAnalytics.getInstance(app.app))),
            app.logout, analytics, IsUserEmailConfirmedUseCaseImpl(FetchUserProfileUseCaseImpl(profiles)), LanguageChecker(), SupportedLocales(),
            DeleteAccountUseCaseImpl(UserNetworkDataSource(app.api(UserApi::class.java)), app.logout), {}, {}, {}, {},
        )
    }
}
