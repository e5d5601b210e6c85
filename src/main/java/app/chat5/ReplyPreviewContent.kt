package app.chat5

import androidx.compose.runtime.Composable
import app.galois.ReplyPreviewRenderer
import app.textfield.AnnotatedText

/**
 * Renders the content of a reply preview.
 *
 * Args:
 *   preview: Preview to display
 */
@Composable
fun ReplyPreviewContent(preview: AnnotatedText) {
    // Only the preview is supplied, and the renderer's second argument stays null.
    ReplyPreviewRenderer.render(preview, null)
}
