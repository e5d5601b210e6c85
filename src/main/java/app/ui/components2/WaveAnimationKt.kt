/*
 * Draws a pulsing wave behind caller content. Four animated values each run from 0 to 1 over four
 * seconds and then restart, with their starts staggered. Each value drives a filled box that grows
 * in scale while fading out. The content box is drawn last, so it sits above the waves.
 */
package app.ui.components2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer

import kotlinx.coroutines.delay

import theme.LocalDeliveryOrderColors

@Composable
fun WaveAnimation(modifier: Modifier,
                  content: @Composable () -> Unit) {
    // Each Animatable is remembered so its progress survives recomposition, and the fixed call
    // order keeps each remember slot tied to the same wave.
    val barHeights = listOf(
        remember { Animatable(0f) },
        remember { Animatable(0f) },
        remember { Animatable(0f) },
        remember { Animatable(0f) },
    )

    val animationSpec = infiniteRepeatable<Float>(
        animation = tween(durationMillis = 4000, easing = FastOutLinearInEasing),
        repeatMode = RepeatMode.Restart
    )

    // Keying each effect on its remembered Animatable means it is launched once and is not
    // restarted by recomposition. The index delays give starts at 0, 1, 2 and 3 seconds.
    barHeights.forEachIndexed { index, animatedValue ->
        LaunchedEffect(animatedValue) {
            // Each wave starts one second after the previous one
            delay(index * 1000L)
            animatedValue.animateTo(
                targetValue = 1f,
                animationSpec = animationSpec
            )
        }
    }

    // Reading value during composition makes this composable recompose on every animation frame.
    val staggeredBarHeights = barHeights.map { it.value }
    Box(modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        staggeredBarHeights.forEach { height ->
            Box(
                modifier = modifier
                    .align(Alignment.Center)
                    .graphicsLayer {
                        // At value 0.25 a wave is drawn at quarter scale with 0.75 alpha. At 1 it
                        // is full size and fully transparent, just before it restarts at 0.
                        scaleX = height
                        scaleY = height
                        alpha = 1f - height
                    }
            )
            {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color =LocalDeliveryOrderColors.current.primary,
                            shape = RectangleShape
                        )
                )
            }
        }

        Box(modifier = modifier
            .align(Alignment.Center)) {
            content()
        }
    }
}
