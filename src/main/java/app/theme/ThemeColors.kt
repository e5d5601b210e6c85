package app.theme

import android.content.Context
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.core.graphics.ColorUtils

/**
 * Utility for accessing and resolving theme-specific colors
 */
object ThemeColors {

    /**
     * Gets a themed color from the current context
     */
    fun resolveThemeColor(context: Context, resId: Int): Int {
        // A zero TypedValue is returned unchanged if the attribute does not resolve, so callers
        // get 0 rather than an error. resolveRefs = true follows references to the final value.
        val attrs = TypedValue()
        context.theme.resolveAttribute(resId, attrs, true)
        return attrs.data
    }
    
    /**
     * Checks if the current theme is dark mode
     */
    fun isDarkMode(context: Context): Boolean {
        // Only the night bits of uiMode are compared. UI_MODE_NIGHT_UNDEFINED and any other value
        // count as not dark.
        val isDarkMode = when (context.resources.configuration.uiMode and
                android.content.res.Configuration.UI_MODE_NIGHT_MASK) {
            android.content.res.Configuration.UI_MODE_NIGHT_NO -> false
            android.content.res.Configuration.UI_MODE_NIGHT_YES -> true
            else -> false
        }
        return isDarkMode
    }

    /** Whether two colours are the same colour. */
    fun isSameColor(first: Color, second: Color): Boolean = first == second

    /**
     * Determines if a color is light or dark from its weighted RGB brightness
     */
    fun isLightColor(color: Int): Boolean {
        // These are BT.601 luma weights, which sum to 1.0, so brightness stays in the range 0..1.
        val red = android.graphics.Color.red(color) * 0.299
        val green = android.graphics.Color.green(color) * 0.587
        val blue = android.graphics.Color.blue(color) * 0.114
        // Example: pure red is 255 * 0.299 / 255 = 0.299, so it is not light. White is 1.0, so it
        // is light.
        val brightness = (red + green + blue) / 255
        // The test is strict, so a brightness of exactly 0.5 counts as dark.
        return brightness > 0.5
    }

    /**
     * Returns the color resource when [defaultColor] has enough contrast against [fallbackColor]
     * or the resource's colour is light; otherwise picks black or white depending on how light
     * [contentColor] is
     */
    @Composable
    fun selectContentColor(
        defaultColor: Color,
        contentColor: Color,
        fallbackColor: Color
    ): Color {
        // The resource color is returned whenever defaultColor contrasts enough with
        // fallbackColor. The inner branches run only when it does not.
        return if (!hasEnoughContrast(defaultColor, fallbackColor)) {
            if (isLightColor(colorResource(2131034917).toArgb())) {
                colorResource(2131034917)
            } else {
                // This check repeats the outer condition. Inside this branch it is always false,
                // so colorCheck is always contentColor.
                val colorCheck = if (hasEnoughContrast(defaultColor, fallbackColor)) {
                    defaultColor
                } else {
                    contentColor
                }
                // Black is used on light colors and white on dark ones.
                Color(if (isLightColor(colorCheck.toArgb())) {
                    Color.Black.toArgb()
                } else {
                    Color.White.toArgb()
                })
            }
        } else {
            colorResource(2131034917)
        }
    }

    /**
     * Returns true if the contrast ratio between the two colors is above 1.5
     */
    fun hasEnoughContrast(
        foreground: Color,
        background: Color
    ): Boolean {
        // The ratio ranges from 1 (identical colors) to 21 (black on white). It throws if the
        // background is not opaque.
        val contrastRatio = ColorUtils.calculateContrast(
            foreground.toArgb(),
            background.toArgb()
        )
        // The test is strict, so a ratio of exactly 1.5 is not enough.
        return contrastRatio > 1.5
    }
}
