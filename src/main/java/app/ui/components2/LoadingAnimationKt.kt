/*
 * Shows three dots whose alpha pulses between spacing and fully opaque, staggered so they light up
 * in turn. Each dot has its own remembered Animatable starting at spacing. One LaunchedEffect per
 * dot waits a share of the cycle and then runs an endless reversing tween, and the Row reads each
 * value when it draws the dots.
 */
@file:JvmName("LoadingAnimationKt")

package app.ui.components2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.defaultIndicatorColor
import kotlinx.coroutines.delay

/**
 * count is the tween duration in milliseconds, and spacing is both the starting alpha and the
 * lowest alpha.
 */
@Composable
fun LoadingAnimation(color: Color = defaultIndicatorColor(), size: Dp = 16.dp, count: Int = 400, spacing: Float = 0.3f) {
    val firstAlpha = remember { Animatable(spacing) }
    val secondAlpha = remember { Animatable(spacing) }
    val thirdAlpha = remember { Animatable(spacing) }
    val alphas: List<Animatable<Float, AnimationVector1D>> = listOf(firstAlpha, secondAlpha, thirdAlpha)
    // Each effect is keyed on Unit and runs once per dot. Later changes to count or spacing
    // neither restart it nor reset the Animatables. With count 400, each delay step is 400 / 3 =
    // 133 ms in integer division, so the dots start at 0, 133 and 266 ms.
    alphas.forEachIndexed { index, alpha ->
        LaunchedEffect(Unit) {
            // Stagger the dots so they pulse one after another.
            delay((count / alphas.size).toLong() * index)
            // RepeatMode.Reverse makes a dot go from spacing to 1.0 in count ms and back again, so
            // one full pulse takes 2 × count ms.
            val spec = infiniteRepeatable(tween<Float>(count), RepeatMode.Reverse)
            alpha.animateTo(1.0f, spec)
        }
    }
    Row {
        alphas.forEachIndexed { index, alpha ->
            if (index != 0) Spacer(modifier = Modifier.width(6.dp))
            // color.copy replaces the colour's own alpha with the dot's current alpha.
            Box(
                modifier = Modifier.size(size).clip(CircleShape).background(color.copy(alpha = alpha.value), RectangleShape),
                contentAlignment = Alignment.TopStart
            ) { }
        }
    }
}
