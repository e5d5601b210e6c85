/*
 * Draws a bottom sheet's rounded surface at the bottom of a constrained box. It shifts the sheet
 * down by progress times the box's maximum height, so progress 0 leaves it resting in place and,
 * with a 600dp height, 0.5 moves it down 300dp. The caller owns and animates the progress State.
 * When asked, a small grey drag handle and a spacer sit above the content, which fills a
 * full-width row.
 */
package app.ui.components2

import androidx.compose.runtime.State
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.Dimens

@Composable
fun BoxWithConstraintsScope.SheetBoxContent(
    progress: State<Float>,
    showDragHandle: Boolean,
    content: @Composable () -> Unit
) {
    // @formatter:off
    // The sheet slides down by the given fraction of the available height
    val modifier = Modifier
        .offset(y = progress.value * maxHeight)
        .fillMaxWidth()
        .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
        .background(MaterialTheme.colors.surface)
        .padding(Dimens.sheetContentPadding)
        .align(Alignment.BottomCenter)
    // clip comes before background so the surface colour takes the rounded top corners, and
    // padding comes after it so the inset stays inside the coloured area.
    Box(modifier = modifier) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            if (showDragHandle) {
                Spacer(
                    Modifier
                        .width(32.dp)
                        .height(4.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(Color.LightGray)
                )
                Spacer(Modifier.height(Dimens.sheetTopSpacing))
            }
            Row(modifier = Modifier.fillMaxWidth()) {
                content()
            }
        }
    }
    // @formatter:on
}
