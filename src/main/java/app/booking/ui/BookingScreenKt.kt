/*
 * A full-screen padded column on a themed background is split by weights into a top gap and a main
 * section. Inside the section, pickup content sits at the top and dropoff content at the bottom,
 * with a surface-coloured filler taking the height between them.
 */
package app.booking.ui

import E.u0_2
import R.p0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import t0.Y_2
import app.theme.Dimens
import app.theme.PassengerTheme

@Composable
fun BookingScreenContent(
    checked: Y_2,
    pickup: @Composable ColumnScope.() -> Unit,
    dropoff: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = u0_2.b(
            Modifier
                .fillMaxSize()
                .background(p0_2.a_5.current.j)
                .padding(Dimens.screenPadding)
        )
    ) {
        // The weights sum to 0.9, and Compose shares the free height by weight over that total.
        // This spacer therefore gets 0.1/0.9, about 11% of the height, and the section gets
        // 0.8/0.9, about 89%.
        Spacer(
            Modifier
                .weight(0.1f)
        )
        BookingScreenSection(
            Modifier
                .weight(0.8f),
            pickup,
            dropoff
        )
    }
}

@Composable
fun BookingScreenSection(
    modifier: Modifier,
    pickup: @Composable ColumnScope.() -> Unit,
    dropoff: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            pickup()
        }
        Spacer(
            modifier =
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(PassengerTheme.colors.surface)
        )
        dropoff()
    }
}
