package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.coupon.model.ChipModel
import theme.paddingSmall

/** The chip's clickable surface in the given colour. */
@Composable
fun ChipSurface(
    modifier: Modifier = Modifier,
    color: Color,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    Box(modifier = modifier.background(color).clickable(onClick = onClick)) {
        content()
    }
}

/**
 * The chip's image, tinted with the primary colour when highlighted, and its badge text when the
 * badge is visible; an icon-only chip shows the image alone.
 */
@Composable
fun ChipContent(
    chipModel: ChipModel,
    highlighted: Boolean,
    clip: Boolean,
    shape: Shape,
    elevation: Dp,
    enter: Boolean
) {
    Row(
        modifier = Modifier.shadow(elevation, shape, clip),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RenderMedia(
            imageModel = chipModel.image,
            tint = if (highlighted) MaterialTheme.colorScheme.primary else null,
            padding = paddingSmall
        )
        val badge = chipModel.badge
        if (!chipModel.iconOnly && badge.isVisible) {
            badge.displayText?.let { Text(text = it) }
        }
    }
}
