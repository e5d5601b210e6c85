package verification

import androidx.compose.material.emitClickable
import androidx.compose.foundation.text.emitText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.j_2

/**
 * Asks for a new code (used by `VerificationScreenContent`): usable while [resendState]
 * allows it and nothing is loading; the loader stands in its place while loading.
 */
@Suppress("UNUSED_PARAMETER")
fun ResendButton(resendState: Boolean, loading: Boolean, onClick: Function0<Unit>, composer: Composer, changed: Int) {
    if (loading) {
        resendLoaderContent.invoke(androidx.compose.animation.AnimatedScopeImpl, composer, 0)
    } else {
        val text = Dm.a_2.f(app.R.string.resend_button_text, composer)
        emitClickable(composer, "Button", { onClick() }, resendState, j_2.a(Modifier.a_2.b, "verification_resend_tag")) {
            emitText(composer, "Text", text, Modifier)
        }
    }
}

/** Closes the screen (used by `VerificationScreenContent`): usable while [buttonState] allows it and nothing is loading. */
@Suppress("UNUSED_PARAMETER")
fun CloseButton(loading: Boolean, buttonState: Boolean, onClick: Function0<Unit>, composer: Composer, changed: Int) {
    val text = Dm.a_2.f(app.R.string.close, composer)
    emitClickable(composer, "Button", { onClick() }, buttonState && !loading, j_2.a(Modifier.a_2.b, "verification_close_tag")) {
        emitText(composer, "Text", text, Modifier)
    }
}
