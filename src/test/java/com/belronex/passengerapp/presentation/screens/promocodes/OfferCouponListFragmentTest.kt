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
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tokens.AuthTokens
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class OfferCouponListFragmentTest {

    @After
    fun close() = Sentry.close()

    /**
     * The offer screen's coupons cell opens the booking's coupon list, which shows the passenger's
     * coupon; redeeming it sets it on the booking.
     */
    @Test
    fun theOfferScreensCouponsOpenTheBookingsCouponListWhereARedeemedCouponIsSetOnTheBooking() {
        Backend.shared.area<CouponArea>().issue("AUTUMN4", 4.0, "Autumn four")
        val app = RuntimeEnvironment.getApplication()
        val graph = (app as PassengerAppApplication).a() as AppComponent
        val issued = Backend.shared.area<AuthArea>().signIn("+447700900091")
        graph.createTokenAccountLogin().loginWithTokens(AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        Robolectric.buildActivity(LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val next = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == BookingActivity::class.java.name } }!!
        val screen = Robolectric.buildActivity(BookingActivity::class.java, next).setup().get()
        thread { runBlocking { graph.createCouponNetworkDataSource().createCoupon(CouponRequestBody("AUTUMN4")) } }.join()
        graph.currentBookingRepositoryProvider.get().save(Booking2(
            pickupAddress = DomainAddress(description = "Pickup street 1", coordinates = DomainCoordinates(51.50, -0.12)),
            destinationAddress = DomainAddress(description = "Destination road 2", coordinates = DomainCoordinates(51.52, -0.10)),
        ).also { it.paymentMethod = DomainCard("card_personal", last4 = "4242", accountType = AccountType.PERSONAL) })

        val offer = OfferFragment()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, offer).commitNow()
        val offerView = offer.requireView().findViewById<ComposeView>(R.id.id_7f090154)
        val coupons = screen.getString(R.string.coupons)
        assertNotNull(waitFor { runCatching { offerView.rootNode().requireText(coupons).performClick() }.getOrNull() })

        fun list() = screen.supportFragmentManager.fragments.filterIsInstance<OfferCouponListFragment>().firstOrNull()
        fun listView() = list()?.view?.let { AbstractComposeView.findAll(it).firstOrNull() } as ComposeView?
        val redeem = screen.getString(R.string.offer_campaigns_redeem)
        assertNotNull(waitFor { listView()?.printTree()?.takeIf { "Autumn four" in it && redeem in it } })

        listView()!!.rootNode().requireText(redeem).performClick()
        assertNotNull(waitFor {
            val booking = runBlocking { graph.createFetchCurrentInMemoryBookingUseCase().getCurrentBookingFromMemory() }
            (booking as? BookingState.NotPlaced)?.domainBooking?.selectedCoupon?.takeIf { it.code == "AUTUMN4" }
        })
    }
}
