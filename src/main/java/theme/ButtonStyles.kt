package theme

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.R
import app.theme.TypographyPresets

/** A button's look: its colours as colour resources, its metrics and its label's style. */
class ButtonStyle(
    @ColorRes val backgroundColorRes: Int,
    @ColorRes val labelColorRes: Int,
    @ColorRes val borderColorRes: Int,
    val metrics: ButtonMetrics
)

/** A button's border width and corner radius. */
class ButtonMetrics(val borderWidth: Dp, val cornerRadius: Dp)

/** The app's button styles. */
object ButtonStyles {
    val primary = ButtonStyle(
        R.color.button_primary_background,
        R.color.button_primary_label,
        R.color.button_primary_border,
        ButtonMetrics(borderWidth = 1.dp, cornerRadius = 8.dp)
    )
}

/** The style's colours as ARGB, read from the context's resources. */
fun ButtonStyle.backgroundColor(context: Context): Int = ContextCompat.getColor(context, backgroundColorRes)
fun ButtonStyle.labelColor(context: Context): Int = ContextCompat.getColor(context, labelColorRes)
fun ButtonStyle.borderColor(context: Context): Int = ContextCompat.getColor(context, borderColorRes)

/** The label's text style. */
fun ButtonStyle.labelStyle(): TextStyle = TypographyPresets.defaultTypography.buttonText
