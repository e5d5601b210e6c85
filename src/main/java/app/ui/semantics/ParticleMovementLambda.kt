/*
 * Runs a per-frame loop that moves each dot by velocity times speed times elapsed time and bounces
 * it off the area's edges inset by the dot radius, writing a new state copy each frame.
 */
package app.ui.semantics

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.isActive

class ParticleMovementLambda(
    private val holder: ParticleStateHolder
) {
    suspend fun invoke(scope: CoroutineScope) {
        var previousTime = 0L

        while (scope.isActive) {
            // awaitFrame gives nanoseconds; dividing by 100000 yields tenths of a millisecond, so
            // a 16.6 ms frame is 166 units and deltaMs becomes 16.6.
            val time = awaitFrame() / 100_000

            // The first frame only records the time, so no dot jumps by the whole time since
            // startup.
            if (previousTime != 0L) {
                val deltaMs = (time - previousTime) / 10f

                val state = holder.getState()

                val updatedDots = state.dots.map { dot ->
                    val velocity = dot.vector * state.speed

                    // Vector times speed is pixels per second: x 50 at speed 1 over 16.6 ms moves
                    // 0.83 px.
                    val positionDelta =
                        Offset(
                            velocity.x / 1000f * deltaMs,
                            velocity.y / 1000f * deltaMs
                        )

                    val newPosition = dot.position + positionDelta
                    val newVector = dot.vector

                    // The vector check uses the unclamped position, so a dot that crossed a border
                    // is both mirrored back and sent the other way.
                    Dot(
                        clampPoint(newPosition, state),
                        clampVector(newPosition, newVector, state)
                    )
                }

                holder.state.value = state.copy(dots = updatedDots)
            }

            previousTime = time
        }
    }
}

// Flips each vector component whose coordinate left the area inside the borders
private fun clampVector(point: Offset, vector: Offset, state: DotsAndLinesState): Offset {
    // With width 100 and radius 5, x at 97 or at 2 flips the x component; y is handled alike.
    val radius = state.dotRadius
    val maxX = state.size.width - radius
    val maxY = state.size.height - radius
    val x = if (point.x < radius) {
        -vector.x
    } else if (!(point.x > maxX)) {
        vector.x
    } else {
        -vector.x
    }
    val y = if (point.y < radius) {
        -vector.y
    } else if (!(point.y > maxY)) {
        vector.y
    } else {
        -vector.y
    }
    return Offset(x, y)
}

// Mirrors a coordinate that passed a border back inside it
private fun clampPoint(point: Offset, state: DotsAndLinesState): Offset {
    // Reflects once across the inset border: with width 100 and radius 5, x 97 becomes 93 and x 2
    // becomes 8.
    val radius = state.dotRadius
    val maxX = state.size.width - radius
    val maxY = state.size.height - radius
    val x = if (point.x < radius) {
        radius - (point.x - radius)
    } else if (point.x > maxX) {
        maxX - (point.x - maxX)
    } else {
        point.x
    }
    val y = if (point.y < radius) {
        radius - (point.y - radius)
    } else if (point.y > maxY) {
        maxY - (point.y - maxY)
    } else {
        point.y
    }
    return Offset(x, y)
}
