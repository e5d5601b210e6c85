/*
 * Draws a top bar: a circular back button that calls onDismiss, then the title on a single
 * ellipsized line, with a divider underneath. The caller's modifier applies only to the inner row.
 * The outer column always spans the full width, so the divider runs edge to edge.
 */
@file:JvmName("ToolbarKt")

package app.chat.message

import app.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.PassengerTheme

@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    onDismiss: () -> Unit,
    ) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row (
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Read here because the semantics lambda below is not composable and cannot read
            // LocalContext itself.
            val context = LocalContext.current
            // The button's accessibility label comes from a string resource looked up by numeric
            // id. The test tag lets UI tests find the button.
            IconButton(
                modifier = Modifier
                    .semantics { contentDescription = context.getString(2131951693) }
                    .testTag("toolbarNavigationIcon")
                    .size(32.dp)
                    .clip(CircleShape),
                onClick = { onDismiss() }
            ) {
                // The icon's description is empty because the surrounding button already carries a
                // label through its semantics.
                Icon(painter = painterResource(id = R.drawable.icon_left_arrow), tint = PassengerTheme.colors.toneSecondary, contentDescription = "")
            }
            Spacer(Modifier.width(Dimens.spacingSmall))
            // maxLines 1 with Ellipsis cuts a long title short instead of letting it wrap and make
            // the bar taller.
            Text(
                text = title,
                modifier = Modifier,
                color = PassengerTheme.colors.toneQuaternary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = PassengerTheme.typography.heading,
            )
        }
        // Sits in the Column after the Row, so it spans the full width below the whole bar.
        Divider()
    }
}
