/*
 * Constraint block for a Compose ConstraintLayout that reads three values from the scope's c
 * member and passes each, with a scope member, to m1 helpers.
 */
package app.prebooking

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainEndLambda : Function1<ConstrainScope, Unit> {
    public override fun invoke(scope: ConstrainScope) {
        val parentStart = scope.c.c
        m1.x_2.b(scope.d, parentStart)
        val parentEnd = scope.c.e
        m1.x_2.b(scope.f, parentEnd)
        val parentBottom = scope.c.f
        m1.s_2.a(scope.g, parentBottom)
    }
}
