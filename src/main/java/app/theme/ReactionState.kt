package app.theme

import androidx.compose.runtime.Composer

/** The colours of the chat's message bubbles: [bubbleColor] a received message's, the palette's surface variant (packed). */
object ReactionState {
    @JvmStatic
    fun bubbleColor(composer: Composer): Long = composer.consume(shapeDefault).surfaceVariant.a
}
