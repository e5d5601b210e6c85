package theme

import androidx.compose.material.LocalContentColor

/** The content colour in effect, as `app.ui.content.ProvideContent` provides it: Material's. */
object LocalColors {
    val contentColor get() = LocalContentColor
}
