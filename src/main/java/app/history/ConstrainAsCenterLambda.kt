/*
 * Singleton callback that, given a scope, passes three pairs of values to static helpers in fixed
 * order.
 */
package app.history

import m1.c_2
import m1.s_2
import m1.x_2

object ConstrainAsCenterLambda : Function1<c_2, Unit> {
    override fun invoke(scope: c_2) {
        x_2.b(scope.d, scope.c.c)
        x_2.b(scope.f, scope.c.e)
        s_2.a(scope.g, scope.c.f)
    }
}
