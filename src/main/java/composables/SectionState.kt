package composables

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The controller of a form's checkbox field (`DropdownField`): whether it is checked, the error it
 * shows (none until one is set), its label's format arguments and the tag tests find its row by.
 */
class SectionState(
    val label: Label? = null,
    val debugTag: String = "",
    initialValue: Boolean = false,
) {
    /** The label's format arguments; the title shows the first. */
    class Label(vararg val args: Any?)

    private val checked = MutableStateFlow(initialValue)
    val isChecked: StateFlow<Boolean> = checked

    val error: MutableStateFlow<ErrorMessage?> = MutableStateFlow(null)

    /** A toggle of the row: the new checked value. */
    fun onValueChange(value: Boolean) {
        checked.value = value
    }
}
