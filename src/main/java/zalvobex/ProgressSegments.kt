package zalvobex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens

/**
 * The waiting screen's progress: [numberOfSegments] bars, those up to [animatedProgressSegment]
 * filled.
 */
@Composable
fun progressSegments(modifier: Modifier, numberOfSegments: Int, animatedProgressSegment: Int) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(Dimens.contentSpacing)) {
        repeat(numberOfSegments) { index ->
            val color = if (index <= animatedProgressSegment) MaterialTheme.colors.primary else MaterialTheme.colors.secondary.copy(alpha = 0.3f)
            Box(Modifier.weight(1f).background(color))
        }
    }
}
