package app.attachments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * A single item that is placed inside of a menu.
 *
 * @param modifier The modifier applied to the layout.
 * @param onClick The callback invoked when the menu item has been clicked.
 */
@Composable
internal fun MenuItem(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Icon and text come from fixed resource IDs; the click handler is passed through as the
    // trailing content, the kit's retry button (iconButton; MenuItemContent in the caller's form).
    MenuItemLayout(
        icon = painterResource(id = 2131165601),
        text = stringResource(id = 2131952683),
        modifier = modifier,
        content = { iconButton(0, currentComposer, Modifier, onClick) }
    )
}

/**
 * Stacks the icon, optional text and content vertically, centred with 16dp gaps.
 */
@Composable
internal fun MenuItemLayout(
    icon: Painter,
    text: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    color: Color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.38f),
    content: @Composable () -> Unit = {}
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
    ) {
        Icon(
            painter = icon,
            contentDescription = description,
            modifier = Modifier,
            tint = color
        )
        // An empty string skips the Text node entirely.
        if (text.isNotEmpty()) {
            Text(
                text = text,
                modifier = Modifier,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.38f),
                style = MaterialTheme.typography.bodySmall
            )
        }
        content()
    }
}
