/*
 * Renders text centred inside a rounded badge that has a fixed fill colour, a 1 dp border and the
 * theme body style at 14 sp.
 */
@file:JvmName("HeaderTextKt")

package app.chat.message

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Dimens
import app.theme.PassengerTheme

@Composable
fun HeaderText(text: String) {
    // Modifier order matters here. The first padding is a margin outside the badge. The clip, fill
    // and border share the radiusMedium shape. The second padding insets the text from the border,
    // and wrapContentSize keeps the badge no wider than its content.
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = Dimens.spacingMedium, vertical = Dimens.spacingSmall)
            .clip(RoundedCornerShape(Dimens.radiusMedium))
            .background(Color(0xFFFFF5EC))
            .border(1.dp, Color(0xFFF8E4D1), RoundedCornerShape(Dimens.radiusMedium))
            .padding(horizontal = Dimens.spacingMedium, vertical = Dimens.spacingSmall)
            .wrapContentSize(),
        color = Color.Black,
        textAlign = TextAlign.Center,
        style = PassengerTheme.typography.bodyNormal.copy(fontSize = 14.sp),
    )
}
