package theme

import androidx.compose.material.LocalTextStyle

/** The text style in effect, as `app.ui.content.ProvideContent` merges and provides it: Material's. */
object LocalStyles {
    val textStyle get() = LocalTextStyle
}
