/*
 * Measure policy that measures and places the children through a Measurer and the given constraint
 * set. It reports the size the measurer computes.
 */
package app.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer
import m1.m_2

internal class ConstraintMeasurePolicy(
    private val recomposeTrigger: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: m_2,
    private val layoutState: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the state inside measure subscribes this pass to it, so writing it requests a
        // new measure.
        recomposeTrigger.value

        val packed = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables)

        // Read after measuring, so a change to it also triggers a remeasure.
        layoutState.value

        val width = packed.width
        val height = packed.height

        return layout(width, height) { with(measurer) { performLayout(measurables) } }
    }
}
