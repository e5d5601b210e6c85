/*
 * Builds ObnoTixUseCaseImpl on an in-memory booking store holding one empty booking, and submits a
 * form of one required select and one optional text field. A missing required value must fail and
 * leave the booking's custom fields null. A filled one returns Outcome.Empty and stores the whole
 * form, with the empty optional field left in it.
 */
package app.obnotix

import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCaseImpl
import app.booking.domain.Booking2
import app.booking2.InMemoryBookingRepository
import app.result.Outcome
import app.result.Result
import domain.form.DomainFields
import domain.form.DomainSelectField
import domain.form.DomainTextField
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import validation.FieldValidator

/** The business custom fields a passenger fills in are kept on the booking being made, once every required one has a value. */
class ObnoTixUseCaseImplTest {
    @Test
    fun filledFieldsAreSavedOnTheBookingAndAMissingRequiredOneIsRefused() = runBlocking {
        val store = InMemoryBookingRepository().apply { process(Booking2()) }
        val save = ObnoTixUseCaseImpl(FetchCurrentInMemoryBookingUseCaseImpl(store), CurrentBookingHolder(store), FieldValidator())
        fun form(costCentre: String?) = DomainFields(listOf(
            DomainSelectField("cost-centre", "Cost centre", null, true, listOf("Sales", "Ops"), costCentre),
            DomainTextField("po", "PO number", null, false, null),
        ))

        // The required cost-centre field has no value, so validation refuses the whole form.
        assertTrue(save.obnoTix(form(null)) is Outcome.Failure)
        assertNull((store.currentState() as Result.Success).data.customFields)

        // The optional PO field stays null and does not block the save.
        assertEquals(Outcome.Empty, save.obnoTix(form("Ops")))
        assertEquals(form("Ops"), (store.currentState() as Result.Success).data.customFields)
    }
}
