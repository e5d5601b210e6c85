/*
 * Measures the constraint layout with Measurer and then places the children with it, reporting
 * exactly the computed width and height and no alignment lines. Reading layoutState and
 * extrasState inside measure subscribes the measurement to them, so writing either state makes the
 * layout measure again.
 */
package app.booking.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer
import layout.constraint.ConstraintMeasurer

class ConstraintMeasurePolicy(private val layoutState: MutableState<Unit>,
                              private val measurer: Measurer,
                              private val scope: ConstraintMeasurer,
                              private val extrasState: MutableState<Boolean>)
    : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        layoutState.value // just to do a recompose if needed
        // measurer.f receives the incoming constraints, the layout direction, the constraint
        // measurer and all children.
        val size = measurer.f(constraints, layoutDirection, scope, measurables)
        // read so that remeasure requests are observed
        extrasState.value
        return layout(size.width, size.height, emptyMap()) {
            with(measurer) { performLayout(measurables) }
        }
    }
}
