/*
 * Shows the file-type icon of a file message as a small, clipped, decorative image.
 */
package app.chat5

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.message.FileMessage
import textfield.MultipartUtils

/**
 * MultipartUtils picks the painter from the message. A null contentDescription leaves the icon
 * unannounced by accessibility services.
 */
@Composable
fun IconContent(message: FileMessage) = Icon(
    painter = MultipartUtils.getFileIconPainter(message, currentComposer),
    contentDescription = null,
    modifier = Modifier.size(28.dp).clip(MaterialTheme.shapes.small),
    tint = t0.Y_2(t0.Y_2.j)
)
