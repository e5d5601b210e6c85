/*
 * Extends UserSelection with a saver pair for the selected ids. ListSaver turns a selection into a
 * plain list of ids. ListRestorer rebuilds a fresh SelectedIdsState holding those ids.
 */
package pagelist

import Fb.H1_2
import kotlin.jvm.internal.Lambda
import selection.UserSelection

interface SelectedIds : UserSelection {
    companion object {
        val saver = H1_2.c(ListSaver, ListRestorer)
    }

    object ListSaver : Lambda<List<String>>(2), (j0.q_2, SelectedIds) -> List<String> {
        override fun invoke(
            saver: j0.q_2,
            ids: SelectedIds
        ): List<String> = ids.selectedList().toList()
    }

    object ListRestorer : Lambda<SelectedIds>(1), (List<String>) -> SelectedIds {
        override fun invoke(list: List<String>): SelectedIds {
            // A round trip of ["a", "b"] gives a new state where isSelected("a") is true.
            val state = SelectedIdsState()
            val restored = k0.p_2<String>()
            restored.addAll(list)
            state.updateSelected(restored)

            return state
        }
    }
}
