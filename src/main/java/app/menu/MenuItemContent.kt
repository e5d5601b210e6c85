/*
 * Renders one menu item's label, resolved from its string resource, as a secondary-colored
 * heading4 text.
 */
package app.menu

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.res.stringResource
import app.theme.PassengerTheme

@Composable
fun MenuItemContent(item: app.menu.model.FormState, modifier: Modifier) {
    // Long labels are cut to one line and end with an ellipsis.
    val labelText = stringResource(item.textResource)
    // The caller supplies the modifier, so the hosting cell decides where this text sits and how
    // wide it may grow.
    Text(
        labelText,
        modifier = modifier,
        color = PassengerTheme.colors.secondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = PassengerTheme.typography.heading4,
    )
}
