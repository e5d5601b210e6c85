package ui.offer

/**
 * Interface to identify if item is selected or not
 */
interface Selectable {

    /** Whether the current item is selected or not */
    val isSelected: Boolean
}
