/*
 * Holds one helper and, on each call, links four pairs of scope values in fixed order, then hands
 * the scope a q_2 built with null and "spread".
 */
package app.history

import m1.c_2
import m1.d_2
import m1.q_2
import m1.s_2
import m1.x_2

class ConstrainAsSpreadLambda(
    private val otherHelper: d_2
) : Function1<c_2, Unit> {
    override fun invoke(scope: c_2) {
        x_2.b(scope.d, scope.c.c)
        x_2.b(scope.f, scope.c.e)
        s_2.a(scope.e, scope.c.d)
        s_2.a(scope.g, otherHelper.d)
        scope.a(q_2(null, "spread"))
    }
}
