/*
 * Draws a map pin: a green circle holding the time value and unit in white, a thin stem below it,
 * and a translucent oval shadow at the stem's foot. Every size is a fraction of threeDDepth, which
 * is the circle's diameter, so this one parameter scales the whole pin. The outer Box stacks the
 * shadow and the circle-plus-stem column, both aligned to the top centre.
 */
package app.map.marker

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import app.theme.PassengerTheme

@Composable
fun MinutesCountdown(
    modifier: Modifier = Modifier,
    timeValue: String,
    timeType: String = "mins",
    threeDDepth: Dp = 64.dp
) {
    // One physical pixel, used for the thin outlines
    val hairline = with(LocalDensity.current) { 1f.toDp() }
    // With the default 64.dp, the stem is 19.2.dp tall and 3.2.dp wide, and the shadow is 24.dp by
    // 8.dp.
    val stemHeight = threeDDepth * 0.3f
    val threeDDepthFace = threeDDepth * 0.05f
    val threeDDepthTop = 0.375f * threeDDepth
    val baseHeight = 0.125f * threeDDepth
    val baseHalfHeight = baseHeight / 2f
    // The shadow's top sits half its height above the stem's foot, so the oval straddles the
    // stem's end: 64 + 19.2 − 4 = 79.2.dp. The total height of 79.2 + 8 + 4 = 91.2.dp holds the
    // whole oval with another half height below it.
    val baseOffset = threeDDepth + stemHeight - baseHalfHeight
    val modifierHeight = baseOffset + baseHeight + baseHalfHeight

    // The area is 1.5 × the diameter wide (96.dp by default). wrapContentSize lets the content be
    // smaller than that area while staying aligned inside it. The shadow is declared first, so the
    // pin draws over it.
    Box(
        contentAlignment = Alignment.TopCenter,
        modifier = modifier
            .size(1.5f * threeDDepth, modifierHeight)
            .wrapContentSize()
    ) {
        // Drawn at the foot of the stem
        Canvas(
            modifier = Modifier
                .size(threeDDepthTop, baseHeight)
                .offset(y = baseOffset)
        ) {
            // The oval fills the whole canvas in black at 15% alpha, giving a 24.dp by 8.dp shadow
            // by default.
            drawOval(color = Color.Black.copy(alpha = 0.15f))
        }

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Two borders sit on the circle's edge: a white ring 0.0375 of the diameter wide
            // (2.4.dp at 64.dp) and a one-pixel outline in 15% black.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(threeDDepth)
                    .background(Color(0xFF4CAF50), CircleShape)
                    .border(0.0375f * threeDDepth, Color.White, CircleShape)
                    .border(hairline, Color.Black.copy(alpha = 0.15f), CircleShape)
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Font sizes follow the diameter's number, so 64.dp gives 25.6.sp for the
                    // value and 12.8.sp for the unit.
                    Text(
                        text = timeValue,
                        color = Color.White,
                        fontSize = threeDDepth.value.sp * 0.4f,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    // The unit is lifted by 5% of the diameter (3.2.dp by default), which pulls it
                    // closer under the value.
                    Text(
                        text = timeType,
                        modifier = Modifier.offset(y = -threeDDepth * 0.05f),
                        color = Color.White,
                        fontSize = threeDDepth.value.sp * 0.2f,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // The stem is a narrow rectangle placed directly under the circle by the column,
            // filled with the theme's pinStem colour.
            Box(
                modifier = Modifier
                    .width(threeDDepthFace)
                    .height(stemHeight)
                    .background(PassengerTheme.colors.pinStem, RectangleShape)
                    .border(
                        width = hairline,
                        color = Color.Black.copy(alpha = 0.15f),
                        shape = RectangleShape
                    )
            )
        }
    }
}
