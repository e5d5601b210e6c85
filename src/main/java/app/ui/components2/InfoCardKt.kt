/*
 * Draws a small round badge from a BadgeModel and overlays it on other content. InfoCard shows the
 * model's text when there is any, otherwise its icon, and draws nothing at all when the model is
 * hidden. InfoCardLayout stacks the content and the badge in one Box, pins the badge to the top
 * end corner and pulses it whenever the animate flag becomes true.
 */
@file:JvmName("InfoCardKt")

package app.ui.components2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.coupon.model.BadgeModel
import app.theme.Dimens
import app.theme.PassengerTheme
import app.theme.TypographyPresets

// The modifier parameter is not applied; the badge always starts from a plain Modifier.
@Composable
fun InfoCard(modifier: Modifier = Modifier, color: Color, model: BadgeModel) {
    // Returning before the Box means a hidden model takes up no space, rather than leaving an
    // empty coloured circle.
    if (!model.isVisible) return
    Box(
        modifier = Modifier.size(Dimens.badgeSize).clip(RoundedCornerShape(50)).background(color, RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        val text = model.displayText
        if (text != null) {
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.Center),
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = TypographyPresets.compactTypography.caption2
            )
        }
        // The icon is only a fallback, so a model with both text and icon shows just the text, and
        // a model with neither shows an empty circle.
        if (text == null) {
            val iconRes = model.icon
            if (iconRes != null) {
                // Being centred and 4 dp smaller than the badge, the icon leaves a 2 dp margin on
                // each side inside the circular clip.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = "",
                    modifier = Modifier.size(Dimens.badgeSize - 4.dp).align(Alignment.Center),
                    tint = PassengerTheme.shapeDefault.current.tertiaryContainer
                )
            }
        }
    }
}

@Composable
fun InfoCardLayout(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    color: Color,
    model: BadgeModel,
    animate: Boolean,
    content: @Composable () -> Unit
) {
    // remember keeps one Animatable across recompositions, so the scale survives redraws; it
    // starts at 1.0, which means unscaled.
    val scale = remember { Animatable(1.0f) }
    // The effect restarts whenever animate changes. Because animateTo suspends, the scale grows
    // from 1.0 to 1.2 and only then returns to 1.0. A change made during a pulse cancels it and
    // starts the block again.
    LaunchedEffect(animate) {
        if (animate) {
            scale.animateTo(1.2f)
            scale.animateTo(1.0f)
        }
    }
    Box(modifier = modifier) {
        // The content is drawn first so the badge paints over it.
        Box(modifier = contentModifier) { content() }
        // The badge sits in the top end corner and is scaled by the animation above.
        Box(
            modifier = Modifier.align(Alignment.TopEnd).graphicsLayer {
                // Reading scale.value inside the graphicsLayer block lets each animation frame
                // update the layer without recomposing InfoCard.
                scaleX = scale.value
                scaleY = scale.value
            }
        ) {
            InfoCard(color = color, model = model)
        }
    }
}
