/*
 * Constraint block like ConstrainEndLambda, but one of its four pairings uses the supplied target
 * reference, and it finishes by passing a q_2 value built from "spread" to the scope.
 */
package app.prebooking

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

public class ConstrainSpreadLambda(
    public val target: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    public override fun invoke(scope: ConstrainScope) {
        val parentStart = scope.c.c
        m1.x_2.b(scope.d, parentStart)
        val parentEnd = scope.c.e
        m1.x_2.b(scope.f, parentEnd)
        val parentTop = scope.c.d
        m1.s_2.a(scope.e, parentTop)
        // Unlike the other three values, this one comes from the target reference and not from the
        // scope's c member.
        val targetTop = this.target.d
        m1.s_2.a(scope.g, targetTop)
        scope.a(m1.q_2(null, "spread"))
    }
}
