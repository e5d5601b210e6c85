package com.belronex.passengerapp.presentation.screens.history.presentation.historydetails

import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import app.booking.offer.waitFor
import backend.Backend
import app.injection.AppComponent
import app.favourites.ShortTimeFormatter
import app.result.Result
import backend.BookingArea
import backend.CouponArea
import backend.UserArea
import backend.jsonOf
import com.belronex.core.data.model.coupon.CouponRequestBody
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.history.presentation.components.RalviVioBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.openHistoryWithPrebooking
import com.belronex.passengerapp.presentation.screens.history.presentation.historylist.HistoryListFragment
import io.sentry.Sentry
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.core.os.bundleOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread
import java.time.ZonedDateTime

/** A past ride's details, opened from its row in the history and loaded from the backend. */
@RunWith(RobolectricTestRunner::class)
class HistoryDetailsFragmentTest {

    @After
    fun close() = Sentry.close()

    /** Puts [phone]'s ride [id] at the backend, in [status], its offer priced [price] in [currency], with [fields]. */
    private fun ride(phone: String, id: String, status: String, price: Double, vararg fields: Pair<String, Any?>, currency: String = "GBP") {
        Backend.shared.area<BookingArea>().bookings[id] = jsonOf(
            "id" to id, "userId" to Backend.shared.area<UserArea>().accountFor(phone), "status" to status, "scheduleType" to "ASAP",
            "createdAt" to "2026-12-01T09:55:00Z", "timezone" to "Europe/London",
            "offer" to jsonOf("properties" to jsonOf("price" to jsonOf("value" to price, "base" to currency))), *fields,
        )
    }

    @Test
    fun aFinishedRidesRowOpensItsDetails() {
        val phone = "+447700900211"
        ride(phone, "done-$phone", "COMPLETED", 12.5,
            "origin" to jsonOf("latitude" to 51.5, "longitude" to -0.12, "address" to "9 Mill Lane"),
            "destination" to jsonOf("latitude" to 51.52, "longitude" to -0.1, "address" to "4 Park Road"),
            "tip" to jsonOf("value" to 15, "base" to "percentage"), "dispatchId" to "D-2417", currency = "EUR")
        // Dispatch assigned the ride a driver and vehicle before it was done.
        Backend.shared.area<BookingArea>().run { advance("done-$phone", "ASSIGN"); advance("done-$phone", "COMPLETED") }
        val (_, navHost) = openHistoryWithPrebooking(phone)
        waitFor { (navHost.childFragmentManager.primaryNavigationFragment as? HistoryListFragment)?.view != null }
        // The history's third tab, the recent rides, loads past rides from the backend, and a row's
        // selection opens the ride's details.
        val list = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        val recentTab = list.context.getString(R.string.ORDER_HISTORY_RECENT)
        waitFor { recentTab in list.printTree() }
        list.rootNode().requireText(recentTab).performClick()
        waitFor { "4 Park Road" in list.printTree() }
        // The row's fare is in the ride's own currency too, and its time is when the ride was booked (at once).
        assertTrue("€ 12.50" in list.printTree())
        assertTrue(ShortTimeFormatter().format(ZonedDateTime.parse("2026-12-01T09:55:00Z")) in list.printTree())
        val viewed = FirebaseAnalytics.getInstance(list.context).loggedEvents.count { it.name == "history_details_viewed" }
        list.rootNode().requireText("4 Park Road").performClick()
        waitFor { (navHost.childFragmentManager.primaryNavigationFragment as? HistoryDetailsFragment)?.view != null }
        val details = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        waitFor { "4 Park Road" in details.printTree() }
        // Its title is the ride's dispatch reference (the backend gives a ride one as it is confirmed).
        details.rootNode().requireText(details.context.getString(R.string.card_dialog_title_formatter, "D-2417"))
        // The driver's section: the vehicle's line is its make, model and colour.
        details.rootNode().requireText("Toyota Prius Black")
        // Shown, the details are tracked as viewed.
        waitFor { FirebaseAnalytics.getInstance(details.context).loggedEvents.count { it.name == "history_details_viewed" } > viewed }
        // The fare is the trip's charge row and the total of the payment row, in the ride's own
        // currency (euros), not the configuration's (pounds).
        waitFor { details.printTree().split("12.50").size == 3 }
        assertEquals(3, details.printTree().split("€ 12.50").size)
        details.rootNode().requireText(details.context.getString(R.string.receipt_trip))
        // A tip given as a percentage is its own row, labelled with the percentage; its amount in money, its share of the fare.
        val context = details.context
        details.rootNode().requireText(context.getString(R.string.select_tip_as_a_gratuity,
            context.getString(R.string.history_details_amount_label, "15" + context.getString(R.string.suffix))))
        assertTrue("1.88" in details.printTree())

        // The close icon goes back to the history's list.
        details.rootNode().requireText(context.getString(R.string.close_dialog_content_description)).performClick()
        waitFor { navHost.childFragmentManager.primaryNavigationFragment is HistoryListFragment }
    }

    @Test
    fun aRideWithFeesShowsThemAndItsFeesLinkOpensTheFeesSheet() {
        val phone = "+447700900213"
        ride(phone, "fees-$phone", "CUSTOMER_CANCELLED", 12.5, "cancellationFee" to 4.0)
        val (history, navHost) = openHistoryWithPrebooking(phone)
        waitFor { navHost.childFragmentManager.primaryNavigationFragment is HistoryListFragment }
        navHost.navController.navigate(R.id.id_7f09025d, bundleOf("bookingId" to "fees-$phone"))
        waitFor { (navHost.childFragmentManager.primaryNavigationFragment as? HistoryDetailsFragment)?.view != null }
        val details = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        // A fee above zero is its own charge row; the cancelled ride's total is the fee, not its fare.
        waitFor { history.getString(R.string.receipt_cancellation_fees) in details.printTree() }
        waitFor { details.printTree().split("£ 4.00").size == 3 }
        details.rootNode().requireText(history.getString(R.string.booking_pricing_cancellation_fees)).performClick()
        waitFor { navHost.childFragmentManager.fragments.any { it is RalviVioBottomSheetFragment } }
        // The fees sheet lists the ride's fees.
        val sheet = navHost.childFragmentManager.fragments.first { it is RalviVioBottomSheetFragment } as RalviVioBottomSheetFragment
        waitFor { sheet.dialog?.window?.decorView?.let { AbstractComposeView.findAll(it).isNotEmpty() } == true }
        val sheetView = AbstractComposeView.findAll(sheet.dialog!!.window!!.decorView).first() as ComposeView
        waitFor { "4.00" in sheetView.printTree() }

        // Cancelled, the sheet closes (the coordinator's onFeesDismissed) onto the ride's details.
        sheet.dialog!!.cancel()
        waitFor { navHost.childFragmentManager.fragments.none { it is RalviVioBottomSheetFragment } }
        assertEquals(R.id.historyDetails, navHost.navController.currentDestination!!.id)
    }

    @Test
    fun aRideBookedWithAPromoCodeShowsItsDiscountAndItsTotalLessIt() {
        val phone = "+447700900214"
        Backend.shared.area<CouponArea>().issue("AUTUMN3", 3.0, "Autumn three")
        val (history, navHost) = openHistoryWithPrebooking(phone)
        waitFor { navHost.childFragmentManager.primaryNavigationFragment is HistoryListFragment }
        // The passenger adds the promo code, and the ride is booked with its coupon.
        val graph = (history.application as PassengerAppApplication).generatedComponent() as AppComponent
        var added: Result<*>? = null
        thread { runBlocking { added = graph.createCouponNetworkDataSource().createCoupon(CouponRequestBody("AUTUMN3")) } }.join()
        val coupon = (added as Result.SuccessResult<List<domain.coupon.DomainCoupon>>).data.single()
        ride(phone, "promo-$phone", "COMPLETED", 12.5, "couponIds" to listOf(coupon.id))
        navHost.navController.navigate(R.id.id_7f09025d, bundleOf("bookingId" to "promo-$phone"))
        waitFor { (navHost.childFragmentManager.primaryNavigationFragment as? HistoryDetailsFragment)?.view != null }
        val details = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        // The promo code's row, under the code's name, takes its discount off; the payment's total is the fare less it.
        waitFor { details.printTree().let { "Autumn three" in it && "£ 9.50" in it } }
        details.rootNode().requireText(history.getString(R.string.receipt_promo_code))
        assertTrue("£ 12.50" in details.printTree() && "£ 3.00" in details.printTree())
    }

    @Test
    fun aRideTheBackendDoesNotKnowShowsTheErrorInPlaceOfItsDetails() {
        val (history, navHost) = openHistoryWithPrebooking("+447700900212")
        waitFor { navHost.childFragmentManager.primaryNavigationFragment is HistoryListFragment }
        navHost.navController.navigate(R.id.id_7f09025d, bundleOf("bookingId" to "no-such-ride"))
        waitFor { (navHost.childFragmentManager.primaryNavigationFragment as? HistoryDetailsFragment)?.view != null }
        val details = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        waitFor { history.getString(R.string.string_7f130162) in details.printTree() }
        assertFalse(history.getString(R.string.receipt_trip) in details.printTree())
    }
}
