/*
 * Draws a 2dp centre line with a triangular head at the bottom, like DrawSpreadArrow, plus a 2dp
 * branch running right from the centre at half height.
 */
package app.ui.components2

import util.UnitConversions

class DrawSpreadMarkers(
    val id: Long
) : Function1<v0.d_2, Unit> {
    override fun invoke(p1: v0.d_2) {
        // Vertical line with a horizontal branch to the right and an arrowhead at the bottom.
        P.b_2.d(p1,
                id,
                s0.d_2.a(s0.g_2.d(p1.c()) / 2f, 0f),
                s0.d_2.a(s0.g_2.d(p1.c()) / 2f,
                        s0.g_2.b(p1.c()) - UnitConversions.dpToPx(4)),
                UnitConversions.dpToPx(2))
        // For a 100 by 200 px area the branch runs from (50,100) to (75,100), since 100 - 100/4 =
        // 75.
        P.b_2.d(p1,
                id,
                s0.d_2.a(s0.g_2.d(p1.c()) / 2f,
                        s0.g_2.b(p1.c()) / 2f),
                s0.d_2.a(s0.g_2.d(p1.c()) - s0.g_2.d(p1.c()) / 4,
                        s0.g_2.b(p1.c()) / 2f),
                UnitConversions.dpToPx(2))
        // The tip is the bottom centre and the corners are 4dp to either side and 8dp higher, so
        // the main line's end, 4dp up, lies inside the head.
        val path = t0.G_2.a()
        path.n(s0.g_2.d(p1.c()) / 2f,
                s0.g_2.b(p1.c()))
        path.s(s0.g_2.d(p1.c()) / 2f - UnitConversions.dpToPx(4),
                s0.g_2.b(p1.c()) - UnitConversions.dpToPx(8))
        path.s(s0.g_2.d(p1.c()) / 2f + UnitConversions.dpToPx(4),
                s0.g_2.b(p1.c()) - UnitConversions.dpToPx(8))
        v0.d_2.s1(p1, path, t0.i1(id), 0f, null, 60)
    }
}
