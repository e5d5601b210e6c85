/*
 * Stand-in for Jetpack Compose's BasicTextField (androidx.compose.foundation.text) in the compiled
 * form `textfield.MultipartUtils` calls it by (BasicTextFields.basicTextField): the field node of the
 * foundation stand-in, its decoration box composed around an inner field that draws nothing more.
 */
@file:Suppress("unused", "UNCHECKED_CAST")

package foundation

import androidx.compose.foundation.text.emitTextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

object BasicTextFields {
    /**
     * BasicTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions,
     * keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout,
     * interactionSource, cursorBrush, decorationBox) with the composer, changed masks and defaults.
     */
    @JvmStatic
    fun basicTextField(
        value: String, onValueChange: Function1<String, Any?>, modifier: Modifier, enabled: Boolean, readOnly: Boolean,
        textStyle: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: Any?, onTextLayout: Any?, interactionSource: Any?, cursorBrush: Any?, decorationBox: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        val innerTextField: Function2<Composer, Int, Unit> = { _, _ -> }
        emitTextField(composer, "TextField", value, enabled && !readOnly, { onValueChange.invoke(it) }, modifier) {
            // A composable lambda is a function of several arities, which a Function3 check does not see.
            when (decorationBox) {
                is ComposableLambda -> decorationBox.invoke(innerTextField, composer, 6)
                is Function3<*, *, *, *> -> (decorationBox as Function3<Any?, Composer, Int, Any?>).invoke(innerTextField, composer, 6)
                else -> innerTextField(composer, 0)
            }
        }
    }
}
