/*
 * Stand-in for kotlin-reflect's internal depth-first search helper under the short name the
 * selectors implement its neighbour step by (Am.b_2.c_2: the nodes reached from one node).
 */
@file:Suppress("ClassName")

package Am

object b_2 {
    interface c_2<N> {
        fun a(current: N): Iterable<N>
    }
}
