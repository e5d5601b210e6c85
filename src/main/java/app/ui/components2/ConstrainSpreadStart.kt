/*
 * Same links as ConstrainSpreadEnd: p1.e and p1.g follow anchor.d and anchor.f, and p1.d follows
 * p1.c.c; p1.b gets 32f and p1.a gets spread.
 */
package app.ui.components2

class ConstrainSpreadStart(
    val anchor: m1.d_2
) : Function1<m1.c_2, Unit> {
    override fun invoke(p1: m1.c_2) {
        var constrainedObj = p1
        m1.s_2.a(constrainedObj.e, anchor.d)
        m1.s_2.a(p1.g, anchor.f)
        m1.x_2.b(p1.d, p1.c.c)
        constrainedObj = p1
        constrainedObj.b(m1.q_2(g1.e_2(32f), null))
        constrainedObj.a(m1.q_2(null, "spread"))
    }
}
