/*
 * Wraps a file message's sheet content in a rounded, full-width surface that reports taps and long
 * presses along with that message.
 */
package app.chat5

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.message.FileMessage

@Composable
fun BottomSheetContent(
    color: Color,
    onClick: (FileMessage) -> Unit,
    onLongClick: ((FileMessage) -> Unit)?,
    message: FileMessage,
    rowSlot: @Composable () -> Unit,
    slotContent: @Composable () -> Unit
) {
    val shape = MaterialTheme.shapes.large
    // Height is capped at 240 dp, not fixed, so shorter content keeps its own height. The
    // long-press lambda itself is never null, so a long press is still taken when onLongClick is
    // null, and it then does nothing.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 240.dp)
            .combinedClickable(onClick = { onClick(message) }, onLongClick = { onLongClick?.invoke(message) }),
        shape = shape,
        color = color
    ) {
        // Both slots are emitted straight into the surface, rowSlot first and then slotContent.
        rowSlot()
        slotContent()
    }
}
