/*
 * Runs the promo code flow against a fresh BookingBackend that is stopped after each test. The
 * network source talks to the backend's coupon API. The listing use case pairs the active coupons
 * for the current offer with the selection kept in booking.inMemory. Coupons are first issued on
 * the backend's CouponArea and then added by the passenger by code. Listing them needs a started
 * booking with a chosen offer.
 */
package app.coupon

import app.booking.BookingBackend
import app.booking.domain.Booking2
import app.coupon.network.CouponApi
import app.coupon.network.CouponNetworkDataSource
import app.coupons.FetchActiveCouponsForCurrentOfferUseCase
import app.coupons.FetchCouponsWithSelectionUseCaseImpl
import app.result.Result
import backend.CouponArea
import com.belronex.core.data.model.coupon.CouponRequestBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import usecase.setcurrentselectedcoupon.SetCurrentSelectedCouponUseCaseImpl

/** Promo codes: one added by its code, listed for the booking's offer, chosen for the booking, kept on it and used by it. */
@RunWith(RobolectricTestRunner::class)
class CouponsTest {
    private val booking = BookingBackend()
    private val coupons = CouponNetworkDataSource(booking.client(CouponApi::class.java))
    /**
     * The listing reads the same booking.inMemory that the selection use case writes, which is why
     * a selection shows up in the next fetch.
     */
    private val listed = FetchCouponsWithSelectionUseCaseImpl(
        FetchActiveCouponsForCurrentOfferUseCase(coupons, booking.inMemory), booking.inMemory
    )

    @After
    fun stop() = booking.stop()

    @Test
    fun anAddedPromoCodeIsChosenForTheBookingAndUsedByIt() = runBlocking {
        booking.backend.area<CouponArea>().issue("SPRING5", 5.0)
        // An unknown code fails to add, while the lowercase "spring5" matches the issued SPRING5
        // and comes back as the only coupon.
        assertTrue(coupons.createCoupon(CouponRequestBody("nope")) is Result.ErrorResult)
        val added = coupons.createCoupon(CouponRequestBody("spring5")) as Result.SuccessResult
        assertEquals(listOf("SPRING5"), added.data.map { it.code })
        // A second add of the same code fails.
        assertTrue(coupons.createCoupon(CouponRequestBody("SPRING5")) is Result.ErrorResult)

        // The listing fails before a booking is started and an offer chosen.
        assertTrue(listed.fetchCoupons() is Result.ErrorResult)
        booking.startBooking()
        booking.chooseOffer()
        val before = (listed.fetchCoupons() as Result.SuccessResult).data
        assertNull(before.selection)
        // single() also asserts that exactly one coupon is listed for the offer.
        val coupon = before.items.single()

        SetCurrentSelectedCouponUseCaseImpl(booking.inMemory, booking.holder).setCurrentSelectedCoupon(coupon)
        assertEquals(coupon, (listed.fetchCoupons() as Result.SuccessResult).data.selection)

        val current = (booking.store.currentState() as Result.Success).data
        // The confirmed booking, as the server answers it, still carries the coupon.
        val confirmed = booking.requestAndConfirm(current) as Result.Success
        assertEquals(coupon.id, (confirmed.data as Booking2).selectedCoupon?.id)
        // Once the booking is confirmed, the passenger has no active coupons left, so the coupon
        // was used by it.
        assertEquals(emptyList<Any>(), (coupons.fetchCoupons(50, "active", null) as Result.SuccessResult).data)
    }

    /** The booking's offer lists only the coupons it can take: one for another fleet's rides stays off it, though the passenger holds it. */
    @Test
    fun aCouponForAnotherFleetIsNotListedForTheBookingsOffer() = runBlocking {
        // OTHERFLEET3 is issued for fleet-2 only, while ANYFLEET2 has no fleet.
        booking.backend.area<CouponArea>().issue("OTHERFLEET3", 3.0, fleetId = "fleet-2")
        booking.backend.area<CouponArea>().issue("ANYFLEET2", 2.0)
        coupons.createCoupon(CouponRequestBody("OTHERFLEET3"))
        coupons.createCoupon(CouponRequestBody("ANYFLEET2"))
        booking.startBooking()
        booking.chooseOffer()

        assertEquals(listOf("ANYFLEET2"), (listed.fetchCoupons() as Result.SuccessResult).data.items.map { it.code })
        // The passenger's full active list still holds both codes, so only the offer's listing
        // leaves OTHERFLEET3 out. A set is compared because the order is not part of the check.
        assertEquals(setOf("OTHERFLEET3", "ANYFLEET2"), (coupons.fetchCoupons(50, "active", null) as Result.SuccessResult).data.map { it.code }.toSet())
    }
}
