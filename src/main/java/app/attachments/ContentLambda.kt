/*
 * Stores a content model, modifier and flags so that ContentModelView can be called again with the
 * same arguments.
 */
package app.attachments

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.content.ContentModelView
import app.model.ContentModel
import kotlin.jvm.internal.Lambda

class ContentLambda(
    val content: ContentModel,
    val modifier: Modifier,
    val changed: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        unused: Int,
    ) {
        // Bit 1 is set on the stored flags, and the passed Int is ignored.
        ContentModelView(content, modifier, composer, changed or 1)
    }
}
