/*
 * Immutable snapshot of the dots, drag pointer, drawing radius, area size and speed.
 */
package app.ui.semantics

import androidx.compose.ui.unit.IntSize

data class DotsAndLinesState(
    val dots: List<Dot>,
    val pointer: Dot?,
    val dotRadius: Float,
    val size: IntSize,
    val speed: Float
)
