/*
 * Draws a banner tile: a row with a rounded, tinted background holding a fixed icon and a text
 * label. Its colors come from the app's color local and its spacing, shape and text style from a
 * BannerStyle.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R
import app.components.AppText
import app.theme.LocalAppColors

@Composable
internal fun IconText(
    text: String,
    modifier: Modifier = Modifier,
    style: BannerStyle = BannerStyle.Default
) {
    Row(
        modifier
            .background(LocalAppColors.current.bannerBackground, shape = style.tileShape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null content description marks the icon as decorative, so accessibility services
        // read only the text.
        Icon(
            painterResource(R.drawable.ic_verified_user_24),
            null,
            style.outerPadding,
            LocalAppColors.current.bannerContent
        )

        AppText(
            text,
            style.innerPadding,
            LocalAppColors.current.bannerContent,
            style.textStyle,
        )
    }
}
