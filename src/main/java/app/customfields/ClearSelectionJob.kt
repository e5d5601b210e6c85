/*
 * Waits 100 ms, then resets the selection values using the given id.
 */
package app.customfields

import customfields.CustomFieldsViewModel
import kotlinx.coroutines.delay

suspend fun CustomFieldsViewModel.clearSelection(favouriteType: String) {
    delay(100.toLong())
    setSelectionValues(id = favouriteType)
}
