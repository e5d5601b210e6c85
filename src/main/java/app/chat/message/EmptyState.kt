/*
 * Shows the empty-chat guide text as a centred caption in a rounded, bordered box at the top of
 * the screen.
 */
package app.chat.message

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.theme.Dimens
import app.theme.appTypography

@Composable
fun EmptyState() {
    // Fills the screen and pins its child to the top centre, inset by the screen's horizontal
    // padding and by the content padding vertically.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = Dimens.screenHorizontalPadding,
                vertical = Dimens.contentPadding,
            ),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Modifier order matters here: clip and background use the same corner shape as the
        // border, so the fill stays inside the 1 dp outline. The padding comes last, so it falls
        // inside the background as space around the text.
        Text(
            text = stringResource(R.string.call_chat_empty_guide),
            modifier = Modifier
                .clip(RoundedCornerShape(Dimens.cornerRadius))
                .background(Color(0xFFFFF5EC))
                .border(
                    1.dp,
                    Color(0xFFF8E4D1),
                    RoundedCornerShape(Dimens.cornerRadius),
                )
                .padding(
                    horizontal = Dimens.contentPadding,
                    vertical = Dimens.compactPadding,
                ),
            color = Color.DarkGray,
            textAlign = TextAlign.Center,
            style = appTypography.caption.copy(
                fontSize = 14.sp,
            ),
        )
    }
}
