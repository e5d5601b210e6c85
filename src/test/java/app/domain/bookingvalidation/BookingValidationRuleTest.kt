/*
 * Tests rules that turn a Booking2 into a RequestState. Empty means the rule has nothing to ask
 * for, and any other state asks for something. The composite rule asks its rules in list order and
 * stops at the first answer that is not Empty, or answers Empty when every rule passes or there
 * are none. The custom fields rule is given a fake fetch, so the test can change its answer
 * between calls.
 */
package app.domain.bookingvalidation

import app.booking.domain.Booking2
import app.parcel.DomainBusinessSolutionPayment
import app.parcel.PaymentMethod2
import app.result.Result
import custom.fields.usecase.FetchBusinessCustomFieldsUseCase
import domain.form.DomainFields
import domain.form.DomainTextField
import error.AppError
import validation.FieldValidator
import flightinfo.RequestState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class BookingValidationRuleTest {

    /**
     * This is a minimal payment method that can be used for a booking, and it is the only one used
     * to fill in a booking here.
     */
    private val cash = object : PaymentMethod2 {
        override val id = "cash"
        override val canUseForBooking = true
    }

    @Test
    fun bookingWithoutPaymentMethodAsksForOne() = runBlocking {
        // With no payment method the rule asks with Loading, and with cash it passes with Empty.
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
        // The rules run in this order: one that always passes, the payment rule, and a last rule
        // that records being called.
        val rules = CompositeBookingValidationRule(listOf(passes, PaymentMethodMissingRule(), last))

        // The first rule passes, so the payment rule's Loading is returned and the last rule is
        // never called.
        assertEquals(RequestState.Loading, rules.shouldRequest(Booking2()))
        assertFalse(lastRuleAsked)
        // With cash set, both earlier rules pass and the last rule answers Idle.
        assertEquals(RequestState.Idle, rules.shouldRequest(Booking2(paymentMethod = cash)))
        // A composite with no rules passes.
        assertEquals(RequestState.Empty, CompositeBookingValidationRule(emptyList()).shouldRequest(Booking2()))
    }

    /** The custom fields ask a business account's booking for its fields until they are set; a failed fetch stops the booking. */
    @Test
    fun aBusinessBookingIsAskedForItsCustomFieldsUntilTheyAreSet() = runBlocking {
        // answer is a var so the fake fetch can return something else on later calls; it starts
        // with one required text field, "po", that has no value.
        var answer: Result<DomainFields> = Result.SuccessResult(DomainFields(listOf(DomainTextField("po", "PO", null, true, null))))
        val rule = CustomFieldsValidationRule(object : FetchBusinessCustomFieldsUseCase {
            override suspend fun getFields() = answer
        }, FieldValidator())
        val business = DomainBusinessSolutionPayment("business-1", businessAccountId = "account-1")

        // A booking paid in cash passes.
        assertEquals(RequestState.Empty, rule.shouldRequest(Booking2(paymentMethod = cash)))
        // A business booking without custom fields asks with Idle.
        assertEquals(RequestState.Idle, rule.shouldRequest(Booking2(paymentMethod = business)))
        // Giving the required field the value "42" lets the booking pass.
        assertEquals(RequestState.Empty, rule.shouldRequest(Booking2(paymentMethod = business).apply {
            customFields = DomainFields(listOf(DomainTextField("po", "PO", null, true, "42")))
        }))
        answer = Result.SuccessResult(DomainFields(emptyList()))
        // When the account has no fields, there is nothing to ask for.
        assertEquals(RequestState.Empty, rule.shouldRequest(Booking2(paymentMethod = business)))
        answer = Result.ErrorResult(AppError("down"))
        // Only the state's class is compared, so whatever error it carries does not enter the
        // check.
        assertEquals(RequestState.CustomFieldsError::class, rule.shouldRequest(Booking2(paymentMethod = business))::class)
    }
}
