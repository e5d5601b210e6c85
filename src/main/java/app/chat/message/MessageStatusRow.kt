/*
 * Draws a message's status row: a spinner until sending succeeds, then an optional receipt icon
 * followed by the message time. The read flag decides whether the icon appears, and the member
 * counts choose which icon and tint.
 */
@file:JvmName("MessageStatusRow")

package app.chat.message

import android.text.format.DateFormat
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.theme.Dimens
import app.theme.shapeDefault as LocalColorPalette
import app.theme.appTypography
import chat.message.SendingStatus as L_2
import java.util.Date

@Composable
fun MessageStatusContent(
    modifier: Modifier,
    message: MessageModel,
    read: Boolean,
) {
    val context = LocalContext.current
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        when (message.sendingStatus) {
            L_2.SUCCEEDED -> {
                if (read) {
                    // The checks run in order. An unreadMemberCount of 0 gives the nudge icon in
                    // the theme tint. Otherwise an undeliveredMemberCount of 0 gives the like icon
                    // in the theme tint. Anything else gives the like icon in the palette's
                    // content colour. For example, unread 2 and undelivered 1 falls to the last
                    // case.
                    val (iconRes, tint) = if (message.unreadMemberCount == 0) {
                        R.drawable.ic_fleet_detail_view_support_nudge to MaterialTheme.colors.h
                    } else if (message.undeliveredMemberCount == 0) {
                        R.drawable.ic_chat_like to MaterialTheme.colors.h
                    } else {
                        R.drawable.ic_chat_like to LocalColorPalette.current.contentColor
                    }
                    // A null description leaves the icon out of accessibility, and the spacer
                    // keeps it apart from the time.
                    Icon(
                        painterResource(iconRes),
                        null,
                        Modifier.size(12.dp),
                        tint,
                    )
                    Spacer(Modifier.width(Dimens.smallSpacing))
                }

                // Show the last update time, or the creation time when never updated
                var dateTime = message.updatedAt
                // An updatedAt of 0 is taken as never updated, so createdAt is shown instead. Both
                // are read as epoch milliseconds by Date.
                if (dateTime == 0L) dateTime = message.createdAt
                // DateFormat.getTimeFormat follows the device's 12- or 24-hour setting, read
                // through the context.
                Text(
                    DateFormat.getTimeFormat(context).format(Date(dateTime)),
                    color = LocalColorPalette.current.contentColor,
                    maxLines = 1,
                    style = appTypography.caption.copy(
                        fontSize = 12.sp,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                )
            }

            else -> {
                // Every status other than SUCCEEDED shows this spinner. Because padding comes
                // after size, the spinner is drawn inside the 12 dp box, shrunk by smallSpacing on
                // each side.
                CircularProgressIndicator(
                    Modifier
                        .size(12.dp)
                        .padding(Dimens.smallSpacing),
                    color = LocalColorPalette.current.contentColor,
                    strokeWidth = 1.dp,
                )
            }
        }
    }
}
