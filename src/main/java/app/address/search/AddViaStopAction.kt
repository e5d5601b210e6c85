/*
 * Clears the entry text, then appends an empty via entry with a random id unless three are already
 * shown; the shown list is rebuilt from viaEntries.
 */
package app.address.search

import java.util.UUID

class AddViaStopAction(private val viewModel: DestinationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearEntryText()
        val stateList = viewModel.entryListState
        // No more than three via stops
        if (stateList.value.size < 3) {
            val vias = viewModel.viaEntries
            val id = UUID.randomUUID().toString()
            vias.add(Pair(viewModel.createViaEntry(id, ""), null))
            stateList.value = vias.map { it.first }
        }
    }
}
