package app.domain.bookingvalidation

import app.booking.domain.Booking2
import app.parcel.PaymentMethod2
import flightinfo.RequestState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class BookingValidationRuleTest {

    private val cash = object : PaymentMethod2 {
        override val id = "cash"
        override val canUseForBooking = true
    }

    @Test
    fun bookingWithoutPaymentMethodAsksForOne() = runBlocking {
        assertEquals(RequestState.Loading, PaymentMethodMissingRule().shouldRequest(Booking2()))
        assertEquals(RequestState.Empty, PaymentMethodMissingRule().shouldRequest(Booking2(paymentMethod = cash)))
    }

    @Test
    fun firstRuleThatAsksForSomethingWinsAndStopsTheOthers() = runBlocking {
        var lastRuleAsked = false
        val last = object : BookingValidationRule {
            override suspend fun shouldRequest(booking: Booking2): RequestState {
                lastRuleAsked = true
                return RequestState.Idle
            }
        }
        val passes = object : BookingValidationRule {
            override suspend fun shouldRequest(booking: Booking2) = RequestState.Empty
        }
        val rules = CompositeBookingValidationRule(listOf(passes, PaymentMethodMissingRule(), last))

        assertEquals(RequestState.Loading, rules.shouldRequest(Booking2()))
        assertFalse(lastRuleAsked)
        assertEquals(RequestState.Idle, rules.shouldRequest(Booking2(paymentMethod = cash)))
        assertEquals(RequestState.Empty, CompositeBookingValidationRule(emptyList()).shouldRequest(Booking2()))
    }
}
