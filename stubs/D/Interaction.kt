/*
 * Stand-in for Jetpack Compose's MutableInteractionSource (androidx.compose.foundation.interaction)
 * under the short name the files use (j_2); nothing is pressed here, so it emits nothing.
 */
@file:Suppress("unused", "ClassName")

package D

open class j_2 : androidx.compose.foundation.interaction.InteractionSource {
    suspend fun emit(interaction: androidx.compose.foundation.interaction.Interaction) {}
    fun tryEmit(interaction: androidx.compose.foundation.interaction.Interaction): Boolean = true
}

/** MutableInteractionSource(): a new source. */
fun k(): j_2 = j_2()
