/*
 * Measure policy for a constraint layout. It reads two boolean states, then passes the
 * constraints, layout direction, constraint set and children to the measurer. It reports the
 * returned size and leaves child placement to the same measurer.
 */
package app.elnovia

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.Measurer
import J0.N_2
import J0.O_2
import J0.P_2
import J0.S_2

class ConstrainedMeasurePolicy(
    val expandedState: MutableState<Boolean>,
    val measurer: Measurer,
    val constraintSet: m1.m_2,
    val sizeState: MutableState<Boolean>,
) : O_2 {
    override fun e(scope: S_2, measurables: List<N_2>, constraints: Long): P_2 {
        // The value is read only for its side effect: under Compose snapshot observation, a later
        // change to this state invalidates the measurement.
        expandedState.value
        val direction = scope.layoutDirection
        val size = measurer.f(constraints, direction, constraintSet, measurables)

        sizeState.value
        // The measured size packs the width in the high and the height in the low 32 bits.
        return scope.c1(
            (size shr 32).toInt(),
            (size and 0xFFFFFFFFL).toInt(),
            emptyMap(),
        ) { placeable ->
            measurer.e(placeable, measurables)
        }
    }
}
