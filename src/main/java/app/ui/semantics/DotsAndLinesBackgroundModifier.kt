/*
 * Builds a Compose modifier that draws dots joined by lines behind its content. One remembered
 * ParticleStateHolder is shared by every step: a frame loop moves the dots, size and parameter
 * changes re-count them, drags record the pointer, and the draw block reads the state, so each new
 * state leads to a redraw.
 */
package app.ui.semantics

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

class DotsAndLinesBackgroundModifier(
    private val speed: Float,
    private val dotRadius: Float,
    private val density: Float,
    private val size: Long,
    private val padding: Float,
    private val maxDistance: Float
) {

    @Composable
    fun invoke(modifier: Modifier): Modifier {

        // Remembered without keys, so its initial speed and radius come from the first
        // composition; later changes arrive through the effect below.
        val holder = remember {
            ParticleStateHolder(
                DotsAndLinesState(
                    dots = emptyList(),
                    pointer = null,
                    dotRadius = dotRadius,
                    size = IntSize.Zero,
                    speed = speed
                )
            )
        }

        // Runs again whenever speed, radius or density change; on the first run the size is still
        // zero, so no dots exist until onSizeChanged supplies a size.
        LaunchedEffect(speed, dotRadius, density) {
            DotsAndLinesAnimationLambda(holder, speed, dotRadius, density).invoke()
        }

        // Keyed on Unit, so the frame loop starts once and is cancelled when this leaves
        // composition.
        LaunchedEffect(Unit) {
            ParticleMovementLambda(holder).invoke(this)
        }

        return modifier
            .pointerInput(Unit) {
                // While a drag lasts, the pointer is stored as a Dot with zero velocity; it is
                // cleared on end or cancel.
                detectDragGestures(
                    onDragStart = { offset ->
                        holder.state.value = holder.getState().copy(pointer = Dot(offset, Offset.Zero))
                    },
                    onDragEnd = {
                        holder.state.value = holder.getState().copy(pointer = null)
                    },
                    onDragCancel = {
                        holder.state.value = holder.getState().copy(pointer = null)
                    },
                    onDrag = { change, _ ->
                        holder.state.value = holder.getState().copy(pointer = Dot(change.position, Offset.Zero))
                    }
                )
            }
            .onSizeChanged {
                ParticleLayoutLambda(holder, density).invoke(it)
            }
            .drawBehind {
                // The qualified size is this class's packed color value; a plain size here would
                // mean DrawScope's canvas size.
                drawParticles(
                    holder.getState(),
                    padding,
                    this@DotsAndLinesBackgroundModifier.size,
                    dotRadius,
                    maxDistance
                )
            }
    }

    // Draws every dot and joins the pairs that are close enough
    private fun DrawScope.drawParticles(
        state: DotsAndLinesState,
        padding: Float,
        size: Long,
        dotRadius: Float,
        maxDistance: Float
    ) {
        val color = Color(size.toULong())
        state.dots.forEachIndexed { index, dot ->
            drawCircle(color = color, radius = dotRadius, center = dot.position)
            // Comparing each dot only with later ones checks every pair once; a line is drawn when
            // the distance is at most maxDistance, with padding as stroke width.
            for (other in state.dots.subList(index + 1, state.dots.size)) {
                if ((dot.position - other.position).getDistance() <= maxDistance) {
                    drawLine(color = color, start = dot.position, end = other.position, strokeWidth = padding)
                }
            }
        }
    }

}
