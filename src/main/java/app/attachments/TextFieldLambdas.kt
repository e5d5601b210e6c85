package app.attachments

import androidx.compose.runtime.Composer

/**
 * The composable singletons of the chat text field's decoration (used by `TextFieldDecorator`):
 * [container] is its container slot, which draws nothing, as the field's container colours are all
 * transparent.
 */
object TextFieldLambdas {
    val container: (Composer, Int) -> Unit = { _, _ -> }
}
