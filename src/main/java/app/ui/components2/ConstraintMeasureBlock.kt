/*
 * Holds a Measurer and its measurables, and on each call hands the given scope and that same list
 * to measurer.e.
 */
package app.ui.components2

import androidx.constraintlayout.compose.Measurer

class ConstraintMeasureBlock(
    val measurer: Measurer,
    val measurables: List<*>,
) : Function1<J0.j0_2.a_2, Unit> {
    override operator fun invoke(scope: J0.j0_2.a_2) {
        measurer.e(scope, measurables)
    }
}
