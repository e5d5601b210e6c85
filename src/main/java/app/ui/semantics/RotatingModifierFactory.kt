/*
 * Provides a modifier that spins its content endlessly around the vertical axis.
 */
package app.ui.semantics

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

object RotatingModifierFactory {
    /**
     * composed gives each element that uses it its own remembered transition instead of one shared
     * animation.
     */
    fun Modifier.rotatingModifier(): Modifier = composed {
        // One full turn every five seconds, repeated forever
        val rotation = rememberInfiniteTransition(label = "").animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                tween(5000, easing = LinearEasing),
                RepeatMode.Restart
            ),
            label = ""
        )
        // rotationY turns around the vertical axis; restarting at 0 after 360 shows the same
        // orientation, so the loop has no visible jump.
        graphicsLayer(rotationY = rotation.value)
    }
}
