/*
 * Applies the same links as ConstrainPreferWrapEnd, with p1.d following anchor.e and the rest
 * following p1.c, then sets preferWrap and wrap.
 */
package app.ui.components2

class ConstrainPreferWrapStart(
    val anchor: m1.d_2
) : Function1<m1.c_2, Unit> {
    override fun invoke(p1: m1.c_2) {
        m1.s_2.a(p1.e, p1.c.d)
        m1.s_2.a(p1.g, p1.c.f)
        m1.x_2.b(p1.d, anchor.e)
        m1.x_2.b(p1.f, p1.c.e)
        p1.b(m1.q_2(null, "preferWrap"))
        p1.a(m1.q_2(null, "wrap"))
    }
}
