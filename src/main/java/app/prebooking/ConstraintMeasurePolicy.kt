/*
 * Measure policy for the constraint layout set up by ConstraintScreen. Measuring passes the
 * constraints, the layout direction, the shared m1.m_2 state and the children to the Measurer. The
 * layout is sized from the Long it returns, and the placement block calls back into the same
 * Measurer.
 */
package app.prebooking

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer

class ConstraintMeasurePolicy(
    private val dirtyState: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintState: m1.m_2,
    private val trigger: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // This read and the trigger read below are discarded. Reading both states inside measure
        // records them as dependencies of this block, so writes to either can rerun it.
        dirtyState.value
        val layoutSize = measurer.f(constraints, layoutDirection, constraintState, measurables)
        trigger.value
        // The measured size is packed as width in the high and height in the low 32 bits.
        return this.layout((layoutSize shr 32).toInt(), (layoutSize and 4294967295L).toInt(), emptyMap(),
            placementBlock = {
                measurer.e(this, measurables)
            }
        )
    }
}
