/*
 * Stateless constraint block for the button reference: default biases for d and f, then g anchored
 * to scope.c.f.
 */
package app.booking.compose

import layout.constraint.AnchorSetter
import layout.constraint.BiasSetter
import layout.constraint.ConstraintScope

object ConstrainBoundsBlock: Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        BiasSetter.applyDefault(scope.d, scope.c.c)
        BiasSetter.applyDefault(scope.f, scope.c.e)
        AnchorSetter.applyDefault(scope.g, scope.c.f)
    }
}
