package app.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import app.message.FileMessage

/**
 * The icon of a chat file by its kind (the message's MIME type): a plain placeholder, one colour
 * a kind (image, video, audio, any other file). Written from its caller, `app.chat5.IconContent`.
 */
fun getFileIconPainter(message: FileMessage): Painter = ColorPainter(
    when (message.type.substringBefore('/')) {
        "image" -> Color(0xFF2E7D32)
        "video" -> Color(0xFF1565C0)
        "audio" -> Color(0xFF6A1B9A)
        else -> Color(0xFF616161)
    }
)
