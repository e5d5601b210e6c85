/*
 * Drives the business custom fields use case against an in-process booking backend, where fields
 * are seeded under one account id. The use case reads them through the network data source, a
 * repository and the app's booking store. Its calls run in a fixed order: an error before an offer
 * and payment are set, the mapped text field after, and the same result once the backend's fields
 * are cleared, so that answer comes from what was kept.
 */
package custom.fields.usecase

import app.booking.BookingBackend
import app.elrevio.datasource.ElreVioApi
import app.elrevio.datasource.ElreVioNetworkDataSource
import app.parcel.DomainBusinessSolutionPayment
import app.result.Result
import backend.PlacesArea
import backend.jsonOf
import custom.fields.repository.CustomFieldsRepository
import domain.form.DomainFields
import domain.form.DomainTextField
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A business booking's custom fields: fetched for the chosen offer's fleet and the paying account, then kept. */
class FetchBusinessCustomFieldsUseCaseImplTest {
    private val app = BookingBackend()

    @After
    fun stop() = app.stop()

    @Test
    fun theAccountsFieldsAreFetchedOnceForTheCurrentBooking() = runBlocking {
        val fields = app.backend.area<PlacesArea>().businessAccountFields
        fields["account-1"] = listOf(jsonOf("id" to "po", "title" to "PO number", "type" to "text", "active" to true))
        val useCase = FetchBusinessCustomFieldsUseCaseImpl(
            ElreVioNetworkDataSource(app.client(ElreVioApi::class.java)), CustomFieldsRepository(), app.store)
        app.startBooking()
        assertTrue(useCase.getFields() is Result.ErrorResult)

        app.chooseOffer()
        // The cast fails unless the current state is a success; the payment names account-1, the
        // key the fields were seeded under.
        app.store.save((app.store.currentState() as Result.Success).data.apply {
            paymentMethod = DomainBusinessSolutionPayment("business-1", businessAccountId = "account-1")
        })
        val expected = Result.SuccessResult(DomainFields(listOf(DomainTextField("po", "PO number", null, false, null))))
        assertEquals(expected, useCase.getFields())

        // Emptying the backend's fields shows the third call no longer depends on them.
        fields.clear()
        assertEquals(expected, useCase.getFields())
    }
}
