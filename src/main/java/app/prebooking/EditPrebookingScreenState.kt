/*
 * Holds the edit screen's state, which defaults to a default-constructed extras view state.
 */
package app.prebooking

data class EditPrebookingScreenState(
    val extrasViewState: ExtrasViewState = ExtrasViewState()
)
