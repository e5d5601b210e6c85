package app.history

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ConstraintPlacementLambda(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * Placement is delegated to the measurer, which must already have measured these same
     * measurables.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.e(scope, measurables)
    }
}
