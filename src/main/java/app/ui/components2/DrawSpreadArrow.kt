/*
 * Draws a 2dp centre line that stops 4dp above the bottom, then a filled triangle whose tip sits
 * at the bottom centre.
 */
package app.ui.components2

import util.UnitConversions

class DrawSpreadArrow(
    val myId: Long
) : Function1<v0.d_2, Unit> {
    override fun invoke(p1: v0.d_2) {
        // Vertical line down the middle, ending in an arrowhead at the bottom.
        P.b_2.d(p1,
                myId,
                s0.d_2.a(s0.g_2.d(p1.c()) / 2f, 0f),
                s0.d_2.a(s0.g_2.d(p1.c()) / 2f,
                        s0.g_2.b(p1.c()) - UnitConversions.dpToPx(4)),
                UnitConversions.dpToPx(2))
        // For a 100 by 200 px area at 1 px per dp, the tip is (50,200) and the corners are
        // (46,192) and (54,192), so the line's end at 196 falls inside the head.
        val path = t0.G_2.a()
        path.n(s0.g_2.d(p1.c()) / 2f, s0.g_2.b(p1.c()))
        path.s(s0.g_2.d(p1.c()) / 2f - UnitConversions.dpToPx(4),
                s0.g_2.b(p1.c()) - UnitConversions.dpToPx(8))
        path.s(s0.g_2.d(p1.c()) / 2f + UnitConversions.dpToPx(4),
                s0.g_2.b(p1.c()) - UnitConversions.dpToPx(8))
        v0.d_2.s1(p1, path, t0.i1(myId), 0f, null, 60)
    }
}
