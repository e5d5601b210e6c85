/*
 * Draws a full-width warning banner for the top of a bottom sheet. A warning icon and the given
 * text, both tinted neonRed, sit centred in one row between two vertical gaps, on a baseline100
 * background with rounded top corners. A thin full-width strip in textPrimary colour closes the
 * column. Test tags on the column, icon and text let UI tests find each piece.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.R
import app.theme.AppTheme
import app.theme.Dimens
import app.ui.modifier.iconStyle

@Composable
fun HeaderBanner(text: String) {
    // The clip comes before background, so the baseline100 fill is drawn only inside the rounded
    // top corners; swapping the two would paint square corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = Dimens.cornerRadius, topEnd = Dimens.cornerRadius))
            .background(AppTheme.colors.baseline100)
            .testTag("bottomSheetHeaderBanner"),
    ) {
        Spacer(
            modifier = Modifier.height(Dimens.spacing),
        )
        Row(
            modifier = Modifier
                .padding(horizontal = Dimens.horizontalPadding)
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = Dimens.cornerRadius, topEnd = Dimens.cornerRadius)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription marks the icon as decorative for accessibility services,
            // so the text alone carries the message.
            Icon(
                modifier = Modifier
                    .iconStyle()
                    .testTag("bottomSheetHeaderBannerIcon"),
                painter = painterResource(id = R.drawable.warning_24px),
                contentDescription = null,
                tint = AppTheme.colors.neonRed,
            )
            Spacer(
                modifier = Modifier.width(Dimens.spacing),
            )
            // The text is capped at two centred lines, and anything longer is cut off with an
            // ellipsis instead of growing the banner.
            Text(
                modifier = Modifier.testTag("bottomSheetHeaderBannerText"),
                text = text,
                color = AppTheme.colors.neonRed,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.captionPro,
            )
        }
        Spacer(
            modifier = Modifier.height(Dimens.spacing),
        )
        // This spacer works as a coloured bar of height Dimens.spacing: clipping before the
        // background gives the textPrimary fill the same rounded top corners as the banner.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.spacing)
                .clip(RoundedCornerShape(topStart = Dimens.cornerRadius, topEnd = Dimens.cornerRadius))
                .background(AppTheme.colors.textPrimary),
        )
    }
}
