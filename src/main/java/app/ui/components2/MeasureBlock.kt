package app.ui.components2

import androidx.constraintlayout.compose.Measurer

class MeasureBlock(
    val measurer: Measurer,
    val measurables: List<*>,
) : Function1<J0.j0_2.a_2, Unit> {
    /**
     * Delegates measuring of every measurable to the measurer within the given scope.
     */
    override operator fun invoke(scope: J0.j0_2.a_2) {
        measurer.e(scope, measurables)
    }
}
