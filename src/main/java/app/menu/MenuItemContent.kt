package app.menu

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.helpcenter.ObservableTextState
import app.helpcenter.StringResources
import app.theme.PassengerTheme

@Composable
fun MenuItemContent(item: MenuItemData, modifier: Modifier) {
    // The resource is resolved to text first and then formatted. Long labels are cut to one line
    // and end with an ellipsis.
    val labelText = ObservableTextState.format(StringResources.resolve(item.textResource))
    Text(
        labelText,
        modifier = modifier,
        color = PassengerTheme.colors.secondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = PassengerTheme.typography.heading4,
    )
}
