/*
 * Composable that passes its modifier, input controller and state straight through to
 * MessageItemContent.
 */
package app.chat5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun MessageItemContent3(
    modifier: Modifier,
    controller: MessageInputController,
    state: MessageInputState,
) {
    MessageItemContent(modifier, controller, state)
}
