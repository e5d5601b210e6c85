/*
 * Constraint block for the stops list: it sets the same default biases as ConstrainBoundsBlock,
 * anchors e to scope.c.d and g to the held reference's d, then applies a spread initializer.
 */
package app.booking.compose

import layout.constraint.AnchorSetter
import layout.constraint.BiasSetter
import layout.constraint.ConstraintInitializer
import layout.constraint.ConstraintReference
import layout.constraint.ConstraintScope

class SpreadConstraintBlock(val constraintSet: ConstraintReference): Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        BiasSetter.applyDefault(scope.d, scope.c.c)
        BiasSetter.applyDefault(scope.f, scope.c.e)
        AnchorSetter.applyDefault(scope.e, scope.c.d)
        AnchorSetter.applyDefault(scope.g, constraintSet.d)
        scope.a(ConstraintInitializer(null, "spread"))
    }
}
