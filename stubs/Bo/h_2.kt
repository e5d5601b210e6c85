/*
 * Stand-in for the chat UI kit's theme (outside code) under the short name the chat screen calls:
 * [a] composes its content with the light colour scheme and the typography given (the stand-in
 * draws nothing, so the dark scheme is held only).
 */
@file:Suppress("ClassName")

package Bo

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography

object h_2 {
    @JvmStatic
    fun a(lightColors: ColorScheme, darkColors: ColorScheme, typography: Typography, content: () -> Unit) =
        MaterialTheme(colorScheme = lightColors, typography = typography, content = content)
}
