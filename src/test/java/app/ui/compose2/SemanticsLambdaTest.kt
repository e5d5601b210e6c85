/*
 * Checks two behaviours of SemanticsLambda, each picked by the integer given to its constructor:
 * filtering a map of field values, and building a trailing item from a model.
 */
package app.ui.compose2

import composables.ListItemTrailing
import forms.FieldValue
import listitems.TrailingItemModel
import org.junit.Assert.assertEquals
import org.junit.Test

class SemanticsLambdaTest {

    @Test
    fun mapKindKeepsOnlyValidValuesInOrderAndTrailingKindIsUntinted() {
        // linkedMapOf keeps insertion order, so comparing the kept keys as a list also checks the
        // order; "email" is flagged false and is dropped.
        val fields = linkedMapOf(
            "name" to FieldValue("Ann", true),
            "email" to FieldValue("ann@", false),
            "phone" to FieldValue("0123", true),
        )
        val kept = SemanticsLambda(2).invoke(fields) as Map<*, *>
        assertEquals(listOf("name", "phone"), kept.keys.toList())

        assertEquals(ListItemTrailing.Trailing(7, isTintable = false), SemanticsLambda(1).invoke(TrailingItemModel(7)))
    }
}
