@file:JvmName("ProgressBars")

package zalvobex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.Dimens

/**
 * The waiting screen's progress: [numberOfSegments] bars; those before [animatedProgressSegment]
 * are full, that one runs its animation and those after it are empty.
 */
@Composable
fun progressSegments(modifier: Modifier, numberOfSegments: Int, animatedProgressSegment: Int) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(Dimens.contentSpacing)) {
        repeat(numberOfSegments) { index ->
            val progress = when {
                index < animatedProgressSegment -> 1f
                index == animatedProgressSegment -> 0.5f
                else -> 0f
            }
            animateProgress(Modifier.weight(1f), progress, index)
        }
    }
}

/**
 * One segment of [progressSegments], the [index]th: [animatedProgressBarCoroutine] moves its fill
 * ([progress] 1 fills it, 0 empties it, a value between runs the fill over and over).
 */
@Composable
fun animateProgress(modifier: Modifier, progress: Float, index: Int) {
    val segmentProgress = remember(index) { mutableStateOf(0f) }
    val backgroundProgress = remember(index) { mutableStateOf(0f) }
    LaunchedEffect(progress) { animatedProgressBarCoroutine(progress, segmentProgress, backgroundProgress) }
    Box(modifier.background(MaterialTheme.colors.secondary.copy(alpha = 0.3f))) {
        Box(
            Modifier.fillMaxWidth(segmentProgress.value).fillMaxHeight()
                .background(MaterialTheme.colors.primary.copy(alpha = backgroundProgress.value))
        )
    }
}
