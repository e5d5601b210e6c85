package com.belronex.passengerapp.presentation.screens.promocodes

import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import app.booking.domain.Booking2
import app.booking.state.BookingState
import app.domain.address.DomainCoordinates
import app.injection.AppComponent
import app.result.Result
import backend.AuthArea
import backend.Backend
import backend.CouponArea
import com.belronex.core.data.model.coupon.CouponRequestBody
import com.belronex.core.domain.model.address.DomainAddress
import payment2.AccountType
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.screens.login.waitFor
import io.sentry.Sentry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tokens.AuthTokens
import kotlin.concurrent.thread
import navigation.onboarding.onboarded

@RunWith(RobolectricTestRunner::class)
class OfferCouponListFragmentTest {

    @After
    fun close() = Sentry.close()

    private val graph get() = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent

    /**
     * Signs [login] in with the promo code [code] added, and opens the offer screen on the booking
     * screen for a ride paid by a personal card, once it shows its coupons cell.
     */
    private fun openOfferScreen(login: String, code: String): Pair<BookingActivity, OfferFragment> {
        Backend.shared.area<CouponArea>().issue(code, 4.0, "Coupon $code")
        val app = RuntimeEnvironment.getApplication()
        onboarded(login)
        val issued = Backend.shared.area<AuthArea>().signIn(login)
        graph.createTokenAccountLogin().loginWithTokens(AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        Robolectric.buildActivity(LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val next = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == BookingActivity::class.java.name } }!!
        val screen = Robolectric.buildActivity(BookingActivity::class.java, next).setup().get()
        thread { runBlocking { graph.createCouponNetworkDataSource().createCoupon(CouponRequestBody(code)) } }.join()
        graph.currentBookingRepositoryProvider.get().save(Booking2(
            pickupAddress = DomainAddress(description = "Pickup street 1", coordinates = DomainCoordinates(51.50, -0.12)),
            destinationAddress = DomainAddress(description = "Destination road 2", coordinates = DomainCoordinates(51.52, -0.10)),
        ).also { it.paymentMethod = DomainCard("card_personal", last4 = "4242", accountType = AccountType.PERSONAL) })

        val offer = OfferFragment()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, offer).commitNow()
        assertNotNull(waitFor { offer.screen()?.printTree()?.takeIf { screen.getString(R.string.coupons) in it } })
        return screen to offer
    }

    private fun OfferFragment.screen() = view?.findViewById<ComposeView>(R.id.id_7f090154)

    private fun BookingActivity.couponList() = supportFragmentManager.fragments.filterIsInstance<OfferCouponListFragment>().firstOrNull()

    private fun BookingActivity.couponListScreen() = couponList()?.view?.let { AbstractComposeView.findAll(it).firstOrNull() } as ComposeView?

    /**
     * The offer screen's coupons cell opens the booking's coupon list, which shows the passenger's
     * coupon; redeeming it sets it on the booking, and the offer screen shows it applied.
     */
    @Test
    fun theOfferScreensCouponsOpenTheBookingsCouponListWhereARedeemedCouponIsSetOnTheBooking() {
        val (screen, offer) = openOfferScreen("+447700900091", "AUTUMN4")
        val couponBadge = "drawable_7f070131"
        assertEquals(false, couponBadge in offer.screen()!!.printTree())
        offer.screen()!!.rootNode().requireText(screen.getString(R.string.coupons)).performClick()

        val redeem = screen.getString(R.string.offer_campaigns_redeem)
        assertNotNull(waitFor { screen.couponListScreen()?.printTree()?.takeIf { "£4" in it && redeem in it } })
        screen.couponListScreen()!!.rootNode().requireText(redeem).performClick()
        assertNotNull(waitFor {
            val booking = runBlocking { graph.createFetchCurrentInMemoryBookingUseCase().getCurrentBookingFromMemory() }
            (booking as? BookingState.NotPlaced)?.domainBooking?.selectedCoupon?.takeIf { it.code == "AUTUMN4" }
        })
        // Back on the offer screen, its coupons cell carries the badge of an applied coupon.
        screen.supportFragmentManager.popBackStack()
        assertNotNull(waitFor { offer.screen()?.printTree()?.takeIf { couponBadge in it } })
    }

    /**
     * A coupon redeemed on the booking shows on top of the reopened coupon list as a banner with its
     * trash icon, which takes the coupon off the booking and lists it to redeem again.
     */
    @Test
    fun theRedeemedCouponsTrashIconTakesItOffTheBooking() {
        val (screen, offer) = openOfferScreen("+447700900911", "AUTUMN7")
        val coupons = screen.getString(R.string.coupons)
        offer.screen()!!.rootNode().requireText(coupons).performClick()
        val redeem = screen.getString(R.string.offer_campaigns_redeem)
        assertNotNull(waitFor { screen.couponListScreen()?.printTree()?.takeIf { "£4" in it && redeem in it } })
        screen.couponListScreen()!!.rootNode().requireText(redeem).performClick()
        assertNotNull(waitFor { selectedCoupon()?.takeIf { it.code == "AUTUMN7" } })
        screen.supportFragmentManager.popBackStack()
        // Reopened once the offer screen shows the coupon applied (its badge), as the first test sees it.
        assertNotNull(waitFor { offer.screen()?.printTree()?.takeIf { "drawable_7f070131" in it && screen.couponList() == null } })

        offer.screen()!!.rootNode().requireText(coupons).performClick()
        val trash = waitFor { screen.couponListScreen()?.rootNode()?.walk()?.firstOrNull { "image(trash)" in it.describe() } }
        assertNotNull(screen.couponListScreen()?.printTree(), trash)
        trash!!.performClick()
        assertNotNull(waitFor { (runBlocking { graph.createFetchCurrentInMemoryBookingUseCase().getCurrentBookingFromMemory() } as? BookingState.NotPlaced)
            ?.domainBooking?.takeIf { it.selectedCoupon == null } })
        // Once the removal ends, the list shows the coupon among those to redeem again.
        assertNotNull(screen.couponListScreen()?.printTree(), waitFor {
            screen.couponListScreen()?.takeIf { list -> redeem in list.printTree() && list.rootNode().walk().none { "image(trash)" in it.describe() } }
        })
    }

    private fun selectedCoupon() = (runBlocking { graph.createFetchCurrentInMemoryBookingUseCase().getCurrentBookingFromMemory() } as? BookingState.NotPlaced)
        ?.domainBooking?.selectedCoupon

    /** A code typed into the booking's coupon list is added at the backend and redeemed on the booking. */
    @Test
    fun aCodeTypedInTheBookingsCouponListIsAddedAndSetOnTheBooking() {
        val (screen, offer) = openOfferScreen("+447700900095", "AUTUMN5")
        Backend.shared.area<CouponArea>().issue("WINTER9", 9.0, "Coupon WINTER9")
        offer.screen()!!.rootNode().requireText(screen.getString(R.string.coupons)).performClick()

        val submit = screen.getString(R.string.submit)
        assertNotNull(waitFor { screen.couponListScreen()?.printTree()?.takeIf { "£4" in it && submit in it } })
        screen.couponListScreen()!!.rootNode().walk().first { it.toString().startsWith("TextField") }.performTextReplacement("winter9")
        assertNotNull(waitFor { runCatching { screen.couponListScreen()!!.rootNode().requireText(submit).performClick() }.getOrNull() })
        assertNotNull(waitFor {
            val booking = runBlocking { graph.createFetchCurrentInMemoryBookingUseCase().getCurrentBookingFromMemory() }
            (booking as? BookingState.NotPlaced)?.domainBooking?.selectedCoupon?.takeIf { it.code == "WINTER9" }
        })
    }

    /** Coupons are listed only while an offer of the current fleets resolves; without one the list shows its error. */
    @Test
    fun withoutFleetsToResolveAnOfferTheCouponListShowsItsErrorAndNoCoupons() {
        val (screen, offer) = openOfferScreen("+447700900093", "SPRING6")
        graph.currentFleetsRepositoryProvider.get().currentFleetsFlow()
        offer.screen()!!.rootNode().requireText(screen.getString(R.string.coupons)).performClick()

        assertNotNull(waitFor { screen.couponList()?.viewModel?.hasError?.value?.takeIf { it } })
        assertEquals(false, "£4" in screen.couponListScreen()!!.printTree())
    }
}
