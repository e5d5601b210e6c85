/*
 * Two accessibility helpers: isWithinRange folds values derived from each adjacent pair of nodes
 * into one total and compares two readings of it, and applyHighlight fills collection item info
 * from a node's t_2.A entry and, under a parent with a t_2.e_4 entry, from its position among
 * selectable siblings.
 */
package app.route4

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import S0.b_2
import S0.q_2
import S0.t_2
import s0.c_2
import s0.d_2
import kotlin.math.abs

object RouteChecks {

    fun isWithinRange(list: ArrayList<q_2>): Boolean {

        // Lists of fewer than two nodes return true; otherwise n nodes yield n - 1 pairwise
        // values, so reduce never sees an empty list.
        if (list.size >= 2) {
            val distances = if (list.size == 0 || list.size == 1) {
                emptyList()
            } else {
                val destination = mutableListOf<c_2>()
                var current = list.get(0)
                val stop = list.lastIndex
                for (i in 0 until stop) {
                    val next = list.get(i + 1)
                    val distance = d_2.a(
                        abs(c_2.d(current.e().b()) - c_2.d(next.e().b())),
                        abs(c_2.e(current.e().b()) - c_2.e(next.e().b()))
                    )
                    destination += c_2(distance)
                    current = next
                }
                destination
            }
            // The pairwise values are folded left to right with c_2.h, and each step's result is
            // wrapped back in c_2.
            val total = distances.reduce { sum, element -> c_2(c_2.h(sum.a, element.a)) }
            return c_2.e(total.a) < c_2.d(total.a)
        } else {
            return true

        }
    }

    fun applyHighlight(info: AccessibilityNodeInfoCompat, node: q_2) {
        val config = node.i()
        // A non-null t_2.g_4 entry sets zero indices and spans, and selection defaults to false
        // when t_2.A is absent.
        val selectionInfo = config.i[t_2.g_4] as S0.c_2?
        if (selectionInfo != null) {
            val selected = (node.i().i[t_2.A] ?: false) as Boolean
            info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 0, 0, 0, false, selected))
        }
        val parent = node.j() ?: return
        val click = parent.i().i[t_2.e_4]
        if (click != null) {
            val pressable = parent.i().i[t_2.f_4] as b_2?
            if (pressable != null && (pressable.a < 0 || pressable.b < 0)) return
            if (!node.i().i.containsKey(t_2.A)) return

            val selectableKids = mutableListOf<q_2>()
            var count = 0
            for (kid in q_2.h(parent, true, 4)) {
                if (!kid.i().i.containsKey(t_2.A)) continue
                selectableKids += kid
                // count tallies the selectable children whose c.B() is below this node's, so
                // values 1, 3 and 5 against 5 give 2.
                if (kid.c.B() < node.c.B()) count++
            }
            if (selectableKids.isNotEmpty()) {
                val outside = isWithinRange(selectableKids as ArrayList<q_2>)
                val selected = (node.i().i[t_2.A] ?: false) as Boolean
                // The result of isWithinRange decides whether count goes in the first or the
                // third argument; the other argument is 0.
                info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain((if (outside) 0 else count), 1, if (outside) count else 0, 1, false, selected))
            }
        }
    }
}
