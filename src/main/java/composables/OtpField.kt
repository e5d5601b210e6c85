package composables

import androidx.compose.material.emitMaterialField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

/**
 * The one-time code typed so far (read by `VerificationScreenContent`, which hands it to
 * [OtpField]): digits only, at most [length] of them.
 */
class OtpInputState(val length: Int = 6) {
    val code = mutableStateOf("")

    fun onValueChange(value: String) {
        code.value = value.filter(Char::isDigit).take(length)
    }
}

/**
 * The one-time code field in its compiled form, as `VerificationScreenContent` calls it: the
 * code of [state] in one field that takes input only while [enabled].
 */
@Suppress("UNUSED_PARAMETER")
fun OtpField(
    enabled: Boolean,
    state: OtpInputState,
    modifier: Modifier?,
    cellShape: Any?,
    cellColors: Any?,
    cellSize: Float,
    cellSpacing: Float,
    keyboardActions: Any?,
    style: U0.G_2?,
    focusRequester: r0.B_2?,
    composer: Composer,
    changed: Int,
    defaults: Int
) = emitMaterialField(composer, state.code.value, state::onValueChange, enabled, modifier ?: Modifier, null, null, null, null)
