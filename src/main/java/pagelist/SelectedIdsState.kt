/*
 * Keeps the selected user ids as one list in a single state value, which starts empty. clear and
 * updateSelected both replace that whole list.
 */
package pagelist

import Z.C1_2

class SelectedIdsState : SelectedIds {
    val selectedIds = R.q_2.i(emptyList<String>(), C1_2.a)

    /**
     * Duplicates in the list are each counted.
     */
    override fun count(): Int = selectedList().size

    @Suppress("UNCHECKED_CAST")
    override fun selectedList(): List<String> = selectedIds.value as List<String>

    override fun updateSelected(list: List<String>) {
        selectedIds.value = list
    }

    override fun clear() {
        updateSelected(emptyList())
    }

    /**
     * Uses a linear search of the current list.
     */
    override fun isSelected(userId: String): Boolean = selectedList().contains(userId)
}
