/*
 * Signs in, puts five field definitions for account-1 on the backend's places area, then fetches
 * that account's fields for fleet-1 through the network source. Only the fields the form can show
 * come back, in the order they were served.
 */
package app.elrevio.datasource

import app.result.Result
import backend.AppClient
import backend.PlacesArea
import backend.jsonOf
import domain.form.DomainSelectField
import domain.form.DomainTextField
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A business account's booking fields: the active ones the form can show, select fields only with options, of the booking's fleet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ElreVioNetworkDataSourceTest {
    @get:Rule
    val app = AppClient()

    @Test
    fun theFieldsTheFormCanShowAreRead() {
        app.signIn("+447700900051")
        // Three fields are dropped: "old" is inactive, "depot" belongs to fleet-2, and "empty" is
        // a select field with no options.
        app.backend.area<PlacesArea>().businessAccountFields["account-1"] = listOf(
            jsonOf("id" to "cost-centre", "title" to "Cost centre", "type" to "select", "active" to true, "values" to listOf("Sales", "Ops"), "validation" to jsonOf("required" to true)),
            jsonOf("id" to "po", "title" to "PO number", "type" to "text", "active" to true),
            jsonOf("id" to "old", "title" to "Old field", "type" to "text", "active" to false),
            jsonOf("id" to "depot", "title" to "Depot", "type" to "text", "active" to true, "fleetId" to "fleet-2"),
            jsonOf("id" to "empty", "title" to "No options", "type" to "select", "active" to true, "values" to emptyList<String>()),
        )
        val source = ElreVioNetworkDataSource(app.api(ElreVioApi::class.java))

        val fields = (app.offMain { source.getFields("account-1", "fleet-1") } as Result.SuccessResult).data.fields
        // cost-centre is required because validation.required is true, and its values become the
        // options. po has no validation, so it is not required.
        assertEquals(listOf(
            DomainSelectField("cost-centre", "Cost centre", null, true, listOf("Sales", "Ops"), null),
            DomainTextField("po", "PO number", null, false, null),
        ), fields)
    }
}
