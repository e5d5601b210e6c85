/*
 * Builds a screen header as a full-width column, with a round close button at the end edge and the
 * title below it at the start edge. Tapping the button only forwards to onCloseClick, and the
 * header keeps no state of its own. All colours come from the current PassengerTheme palette.
 */
@file:JvmName("ScreenHeaderKt")

package app.tip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.PassengerTheme
import app.theme.TypographyPresets

@Composable
public fun showScreenHeader(modifier: Modifier, screenTitle: String, onCloseClick: () -> Unit) {
    // fillMaxWidth is chained after the caller's modifier, so the header spans its parent whatever
    // the caller passes.
    Column(modifier = modifier.fillMaxWidth()) {
        // Round close button aligned to the end of the header
        Box(
            modifier = Modifier
                .size(56.dp)
                .aspectRatio(1f)
                .clip(CircleShape)
                .background(PassengerTheme.LocalColorPalette.current.closeBackground)
                .clickable { onCloseClick() }
                .align(Alignment.End),
            contentAlignment = Alignment.Center
        ) {
            // The 28 dp icon is centred in the 56 dp circle, which leaves 14 dp on each side; its
            // image and spoken description are both looked up from resources by id.
            Icon(
                modifier = Modifier.size(28.dp).aspectRatio(1f),
                painter = painterResource(2131165496),
                contentDescription = stringResource(2131951963),
                tint = PassengerTheme.LocalColorPalette.current.content
            )
        }
        Text(
            text = screenTitle,
            modifier = Modifier.align(Alignment.Start),
            style = TypographyPresets.tertiary.headerStyle,
            color = PassengerTheme.LocalColorPalette.current.content
        )
    }
}
