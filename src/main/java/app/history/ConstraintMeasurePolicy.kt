package app.history

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer

class ConstraintMeasurePolicy(
    private val measureTrigger: MutableState<*>,
    private val measurer: Measurer,
    private val constraintSet: m1.m_2,
    private val placeTrigger: MutableState<*>
) : MeasurePolicy {
    /**
     * The layout size comes entirely from the measurer's result for this constraint set.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // reading the state makes this measure pass run again when it changes
        measureTrigger.value
        // give it a layout direction for RTL layouts support
        val layoutDirection = this.layoutDirection
        // The measured size comes packed: the width in the high and the height in the low 32 bits.
        val layoutSize = measurer.f(
            constraints,
            layoutDirection,
            constraintSet,
            measurables
        )
        val layoutWidth = (layoutSize shr 32).toInt()
        val layoutHeight = (layoutSize and 4294967295L).toInt()

        // Reading this state ties placement to placeTrigger, so a change to it re-runs this pass.
        placeTrigger.value
        // No alignment lines are reported, and children are placed by the measurer in the order of
        // measurables.
        return layout(layoutWidth, layoutHeight, emptyMap()) {
            measurer.e(
                this,
                measurables
            )
        }
    }
}
