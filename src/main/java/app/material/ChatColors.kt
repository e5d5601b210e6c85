package app.material

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The chat kit's card colours for the dark and the light theme, as packed colour values, which the
 * message rows read through [LocalChatColors] for a message's thread card (`app.chat5.ErrorBannerContent`).
 * Written from those callers.
 */
class ChatColors(val dark: Long, val light: Long)

/** The chat colours of the composition: a dark grey card in the dark theme, a light grey one in the light theme. */
val LocalChatColors = staticCompositionLocalOf { ChatColors(dark = 0xFF3A3A3C, light = 0xFFE5E5EA) }
