/*
 * Holds one dialog menu entry as an immutable value. Equality and hash use only key, title, icon
 * and color, so two entries showing the same content compare equal whatever their callbacks.
 */
package app.attachments

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

@Immutable
internal class DefaultDialogMenuDetail(
    override val key: String,
    override val title: String,
    override val onClick: () -> Unit,
    override val icon: Painter? = null,
    override val color: Color = Color.Black
) : DialogMenuDetail {
    // onClick is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the same runtime class, so another DialogMenuDetail implementation with
        // identical fields is never equal to this one.
        if (javaClass != other?.javaClass) return false
        other as DialogMenuDetail
        if (key != other.key) return false
        if (title != other.title) return false
        if (icon != other.icon) return false
        if (color != other.color) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + color.hashCode()
        return result
    }
}
