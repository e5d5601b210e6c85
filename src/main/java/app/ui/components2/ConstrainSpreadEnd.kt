/*
 * Ties p1.e and p1.g to anchor.d and anchor.f and p1.d to p1.c.c, then gives p1.b a fixed 32f
 * value and p1.a a spread value.
 */
package app.ui.components2

class ConstrainSpreadEnd(
    val anchor: m1.d_2
) : Function1<m1.c_2, Unit> {
    override fun invoke(p1: m1.c_2) {
        var constrainedObj = p1
        m1.s_2.a(constrainedObj.e, anchor.d)
        m1.s_2.a(constrainedObj.g, anchor.f)
        m1.x_2.b(constrainedObj.d, constrainedObj.c.c)
        constrainedObj = p1
        constrainedObj.b(m1.q_2(g1.e_2(32f), null))
        constrainedObj.a(m1.q_2(null, "spread"))
    }
}
