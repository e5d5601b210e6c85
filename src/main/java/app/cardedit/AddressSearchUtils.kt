package app.cardedit

import androidx.compose.runtime.Composable
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingDestinationAddressFragment
import D0.h_2
import Gm.x_2
import M0.S1_2
import Od.c_2
import R.n4_2
import R0.o_2
import R0.p_2
import S0.j_2
import S0.k
import S0.q_2
import S0.t_2
import Ug.d_2
import Ym.M_2
import Ym.N_2

object AddressSearchUtils {

    // The configuration flag decides which lexer variant reads the source
    @JvmStatic
    fun createSerializer(
        json: Xm.b_2,
        source: String
    ): M_2 = when {
        // Any json whose a.o flag is set gets N_2; every other configuration falls back to M_2
        // over the same source.
        json.a.o -> N_2(source)
        else -> M_2(source)
    }

    @JvmStatic
    fun setFragmentCallback(
        fragment: SearchHistoryEditPrebookingDestinationAddressFragment,
        callback: c_2
    ) {
        fragment.callback = callback
    }

    // Walks the subtree depth-first; a matching node is reported and searched on its own,
    // any other node with non-empty bounds has its children visited
    @JvmStatic
    fun collectScrollableAncestorsFrom(
        node: q_2,
        depth: Int,
        consumer: o_2.a
    ) {
        val fringe = mutableListOf<q_2>()
        fringe.addAll(node.g(false, false, false))

        while (fringe.isNotEmpty()) {
            // Taking from the end makes the fringe a stack, so siblings are visited in reverse of
            // the order g returned them.
            val child = fringe.removeAt(fringe.size - 1)
            if (!S1_2.f(child)) continue

            // Nodes carrying this key are skipped together with their subtree
            if (t_2.i_3 in child.d.i) continue

            val coordinator = child.c() ?: h_2.h("Expected semantics node to have a coordinator.")
            val rect = d_2.c(x_2.c(coordinator))
            // Empty bounds: neither the node nor its children are visited
            if (rect.a >= rect.c || rect.b >= rect.d_4) continue

            val nextDepth = depth + 1

            val isVerticallyScrollable = Ac.k.e(child.d, k.e) != null
            val scrollAxisRange = child.d.i[t_2.p] as j_2?

            if (isVerticallyScrollable && scrollAxisRange != null &&
                ((scrollAxisRange.b as Function0<*>).invoke() as Number).toFloat() > 0f
            ) {
                // Depth rises only at reported nodes; children of skipped nodes keep the current
                // depth, so depth counts matching ancestors.
                consumer.k(p_2(child, nextDepth, rect, coordinator))
                collectScrollableAncestorsFrom(child, nextDepth, consumer)
            } else {
                fringe.addAll(child.g(false, false, false))
            }
        }
    }

    @JvmStatic
    fun collectScrollableAncestors(node: q_2, consumer: o_2.a) {
        // Starting at 0 means top-level matches are reported at depth 1.
        collectScrollableAncestorsFrom(node, 0, consumer)
    }


    @JvmStatic
    @Composable
    fun CardEditScreen() {
        n4_2.b("CardEditScreen")
    }
}
