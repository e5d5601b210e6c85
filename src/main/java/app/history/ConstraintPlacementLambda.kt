/*
 * Keeps a measurer and a list of measurables, and on each invocation passes the given scope
 * together with that list to the measurer's e.
 */
package app.history

import androidx.compose.ui.layout.Measurable
import J0.j0_2
import androidx.constraintlayout.compose.Measurer

class ConstraintPlacementLambda(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : Function1<j0_2.a_2, Unit> {
    override fun invoke(scope: j0_2.a_2) {
        measurer.e(scope, measurables)
    }
}
