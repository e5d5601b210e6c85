/*
 * Calls the given content composable with onClick passed through unchanged and a clear callback
 * built from onClear and the field.
 */
package app.channelsettings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.chat5.DispatchingAction

@Composable
fun ComposeContentLambda(
    content: @Composable (onClick: () -> Unit, onClear: () -> Unit) -> Unit,
    onClick: () -> Unit,
    onClear: (ChannelSettingsItem) -> Unit,
    field: ChannelSettingsItem
) {
    return content(
        onClick,
        remember(
            onClear,
            field
        ) {
                    DispatchingAction(
                        1,
                        onClear,
                        field
                    )
                }
    )
}
