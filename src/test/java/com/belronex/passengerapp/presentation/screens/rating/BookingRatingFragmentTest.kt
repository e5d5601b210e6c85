package com.belronex.passengerapp.presentation.screens.rating

import androidx.compose.ui.elements
import androidx.compose.ui.node.ShownClick
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import app.injection.AppComponent
import app.booking.offer.isSettled
import app.booking.domain.Booking2
import app.domain.address.DomainCoordinates
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment
import app.result.Result
import backend.AuthArea
import backend.Backend
import backend.BookingArea
import backend.jsonOf
import backend.untilIdle
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.google.firebase.analytics.FirebaseAnalytics
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tokens.AuthTokens
import navigation.onboarding.onboarded

/**
 * Rating a finished ride, from the app's ways in: a ride's rating link, and the pickup sheet's banner for a ride not rated
 * yet, open the ride's rating sheet over the booking screen. The dot tapped on it is sent as the ride's rating; the sheet
 * then closes, a good rating opens the store-rating prompt, and the pickup sheet drops the rated ride's banner.
 */
@RunWith(RobolectricTestRunner::class)
class BookingRatingFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }

    @After
    fun close() = Sentry.close()

    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val graph = app.generatedComponent() as AppComponent
    private val bookings = Backend.shared.area<BookingArea>()

    @Test
    fun aRatingLinkOpensTheSheetThatRatesTheRideAndTheStoreRatingPrompt() {
        finishedRide("+447700900043", "ride-3")

        val screen = openRatingLink("ride-3")
        val sheet = rate(screen)

        assertEquals(5.0, bookings.ratings["ride-3"]!!["rate"].asDouble, 0.0)
        untilIdle { !sheet.isAdded && screen.supportFragmentManager.fragments.any { it is BookingPlayStoreRatingDialogFragment } }
        assertEquals(1, screen.supportFragmentManager.fragments.count { it is BookingPlayStoreRatingDialogFragment })
        assertEquals(false, sheet.isAdded)

        // The store-rating prompt's rate button opens the app's store page and remembers that the user accepted.
        val prompt = screen.supportFragmentManager.fragments.filterIsInstance<BookingPlayStoreRatingDialogFragment>().single()
        untilIdle { prompt.dialog?.isShowing == true }
        (prompt.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var store: Intent? = null
        untilIdle { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.`package` == "com.android.vending" }?.also { store = it } != null }
        assertEquals(Intent.ACTION_VIEW, store!!.action)
        val preferences = graph.appPreferencesProvider.get()
        untilIdle { preferences.hasCustomField("HAS_USER_ACCEPTED_TO_RATE_ON_STORE", null) == Result.SuccessResult(true) }
        assertEquals(Result.SuccessResult(true), preferences.hasCustomField("HAS_USER_ACCEPTED_TO_RATE_ON_STORE", null))
    }

    @Test
    fun thePickupSheetsBannerOpensTheRatingAndGoesOnceTheRideIsRated() {
        val (screen, pickup) = openPickupSheet("+447700900045", "ride-5")
        // The banner's tap (the message banner draws no click, so its model's is taken).
        val sheetModel = pickup.viewModel.pickupViewModel
        untilIdle { sheetModel.dialogEvent.value?.cellModel?.title == screen.getString(R.string.rating_title) }
        sheetModel.dialogEvent.value!!.cellModel.onClick!!.invoke()
        rate(screen)

        assertEquals(5.0, bookings.ratings["ride-5"]!!["rate"].asDouble, 0.0)
        untilIdle { sheetModel.dialogEvent.value == null }
        assertNull(sheetModel.dialogEvent.value)
    }

    /** The banner's close icon puts the ride away unrated: the banner goes and no rating is sent. */
    @Test
    fun thePickupSheetsBannerCloseIconDismissesItWithoutARating() {
        val (screen, pickup) = openPickupSheet("+447700900913", "ride-913")
        val sheetModel = pickup.viewModel.pickupViewModel
        val title = screen.getString(R.string.rating_title)
        var close: androidx.compose.ui.node.LayoutNode? = null
        untilIdle {
            close = AbstractComposeView.findAll(pickup.requireView()).flatMap { it.rootNode().walk() }
                .firstOrNull { "#MessageBanner" in it.describe() && title in it.allTexts }
                ?.walk()?.firstOrNull { "image(ic_close" in it.describe() }
            close != null
        }
        close!!.performClick()

        untilIdle { sheetModel.dialogEvent.value == null }
        assertNull(sheetModel.dialogEvent.value)
        assertNull(bookings.ratings["ride-913"])
    }

    @Test
    fun theCommentTypedOnTheSheetGoesWithTheRating() {
        finishedRide("+447700900047", "ride-7")
        rate(openRatingLink("ride-7"), comment = "  Smooth ride  ")

        assertEquals("Smooth ride", bookings.ratings["ride-7"]!!["comment"].asString)
    }

    /** Only a rating above three asks for a store rating: a three closes the sheet and opens no prompt. */
    @Test
    fun aRatingOfThreeClosesTheSheetWithoutTheStoreRatingPrompt() {
        finishedRide("+447700900302", "ride-302")
        val screen = openRatingLink("ride-302")
        val sheet = rate(screen, stars = 3)

        assertEquals(3.0, bookings.ratings["ride-302"]!!["rate"].asDouble, 0.0)
        // The store check runs as the sheet closes: wait until it has ended.
        untilIdle { !sheet.isAdded && sheet.viewModel.isSettled() }
        assertEquals(true, sheet.viewModel.isSettled())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(0, screen.supportFragmentManager.fragments.count { it is BookingPlayStoreRatingDialogFragment })
    }

    /** A good rating asks for the store-rating prompt once, as the sheet closes: the store check's event is logged once. */
    @Test
    fun aGoodRatingChecksForTheStoreRatingPromptOnce() {
        finishedRide("+447700900304", "ride-304")
        val screen = openRatingLink("ride-304")
        val firebase = FirebaseAnalytics.getInstance(app)
        val requested = { firebase.loggedEvents.count { it.name == "app_rating_prompt_requested" } }
        val before = requested()
        val sheet = rate(screen)

        untilIdle { !sheet.isAdded && sheet.viewModel.isSettled() && screen.supportFragmentManager.fragments.any { it is BookingPlayStoreRatingDialogFragment } }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, requested() - before)
        assertEquals(1, screen.supportFragmentManager.fragments.count { it is BookingPlayStoreRatingDialogFragment })
    }

    /** Signs in the passenger of [phone] with the finished ride [id] not rated yet, and opens the booking screen on its pickup sheet. */
    private fun openPickupSheet(phone: String, id: String): Pair<BookingActivity, PickupAddressFragment> {
        finishedRide(phone, id)
        graph.createCurrentBookingHolder().currentBookingRepository
            .save(Booking2(pickupAddress = DomainAddress(description = "Dock Road 3", coordinates = DomainCoordinates(51.5, -0.1))))
        val screen = Robolectric.buildActivity(BookingActivity::class.java).setup().get()
        var pickup: PickupAddressFragment? = null
        untilIdle { (screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? PickupAddressFragment)?.takeIf { it.view != null }?.also { pickup = it } != null }
        return screen to pickup!!
    }

    /** Opens the rating link of ride [id]: the launcher hands it on to the booking screen, whose coordinator opens the ride's rating. */
    private fun openRatingLink(id: String): BookingActivity {
        Robolectric.buildActivity(LauncherActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("passengerapp://booking/rating?bookingId=$id"))).setup()
        var next: Intent? = null
        untilIdle { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return Robolectric.buildActivity(BookingActivity::class.java, next!!).setup().get()
    }

    /** Signs in the passenger of [phone], who has the finished ride [id] not rated yet at the backend. */
    private fun finishedRide(phone: String, id: String) {
        onboarded(phone)
        val issued = Backend.shared.area<AuthArea>().signIn(phone)
        graph.createTokenAccountLogin().loginWithTokens(AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        untilIdle { graph.appPreferencesProvider.get().getString("LOGGED_IN_USER_ID", null) is Result.SuccessResult }
        val user = (graph.appPreferencesProvider.get().getString("LOGGED_IN_USER_ID", null) as Result.SuccessResult).data!!
        bookings.bookings[id] = jsonOf(
            "id" to id, "userId" to user, "status" to "COMPLETED", "scheduleType" to "ASAP",
            "createdAt" to "2026-03-03T08:50:00Z", "pickupTime" to "2026-03-03T09:00:00Z", "timezone" to "Europe/London",
            "origin" to jsonOf("latitude" to 51.5, "longitude" to -0.12, "address" to "Street 3"),
            "destination" to jsonOf("latitude" to 51.52, "longitude" to -0.1, "address" to "Road 3"),
        )
    }

    /** Types [comment] if given, taps the [stars]th of the rating sheet's five dots on [screen] and submits; gives the sheet once the rating reached the backend. */
    private fun rate(screen: BookingActivity, comment: String? = null, stars: Int = 5): BookingRatingFragment {
        var sheet: BookingRatingFragment? = null
        untilIdle { screen.supportFragmentManager.fragments.filterIsInstance<BookingRatingFragment>().firstOrNull()?.takeIf { it.view != null }?.also { sheet = it } != null }
        val view = sheet!!.requireView() as ComposeView
        untilIdle { view.rootNode().findText("Rating rider") != null }
        val viewModel = sheet!!.viewModel
        comment?.let { view.rootNode().performTextReplacement(it) }
        view.rootNode().walk().filter { node -> node.allTexts.isEmpty() && node.modifier.elements.any { it is ShownClick } }.toList()[stars - 1].performClick()
        untilIdle { viewModel.viewState.value?.isEnabled == true }
        untilIdle { viewModel.isLoading.value == true || false.also { view.rootNode().requireText(viewModel.viewState.value!!.title).performClick() } }
        val id = viewModel.bookingId!!
        untilIdle { bookings.ratings[id] != null }
        return sheet!!
    }
}
