/*
 * Builds the content lambda for an AnimatedContent keyed on a Boolean. When the target is false,
 * it shows the given text as one ellipsized line at the theme's label width. When it is true, a
 * small loading animation takes its place in a box of the same width, so the label slot keeps its
 * width across the switch.
 */
package app.map.marker

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.PassengerTheme
import app.theme.ThemeDefaults
import app.theme.ThemeDefaults.scaleToDensity
import app.ui.components2.LoadingAnimation

internal fun animatedLabelContent(
    text: String
): @Composable AnimatedContentScope.(Boolean) -> Unit = { targetState ->
    if (!targetState) {
        val textStyle = PassengerTheme.typography.subHead.scaleToDensity()
        Text(
            text = text,
            modifier = Modifier.width(ThemeDefaults.labelWidth),
            color = PassengerTheme.colors.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle,
        )
    } else {
        // The 2.dp padding and start alignment put the 8.dp spinner at the left of the slot, where
        // the text would begin.
        Box(
            modifier = Modifier.width(ThemeDefaults.labelWidth).padding(2.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            LoadingAnimation(size = 8.dp)
        }
    }
}
