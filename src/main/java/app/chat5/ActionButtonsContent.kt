/*
 * Composable that passes its modifier and both click callbacks unchanged to Content.
 */
package app.chat5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ActionButtonsContent(
    modifier: Modifier,
    onFirst: () -> Unit,
    onSecond: () -> Unit,
) {
    Content(modifier, onFirst, onSecond)
}
