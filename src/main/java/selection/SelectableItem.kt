package selection

/** A list row that can be the selected one. */
interface SelectableItem {
    fun isItemSelected(): Boolean
}
