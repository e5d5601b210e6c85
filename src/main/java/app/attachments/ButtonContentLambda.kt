/*
 * Draws textButton's label by choosing a text color from enabled and selectedState, then passing
 * text, that color and a W.v2_2 style to W.p2_2.b. textButton supplies its pressed state as
 * selectedState and its whole dirty set as changedFlags.
 */
package app.attachments

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Lambda for rendering the text button content.
 */
class ButtonContentLambda(
    val text: String,
    val enabled: Boolean,
    val disabledColor: Long,
    val selectedColor: Long,
    val defaultColor: Long,
    val changedFlags: Int,
    val selectedState: MutableState<Boolean>,
) : Lambda<Unit>(3), Function3<E.e0_2, Composer, Int, Unit> {
    override fun invoke(
        scope: E.e0_2,
        composer: Composer,
        changed: Int,
    ) {
        // Skips only when changed masks to 0x10 under 0x51 and composer.t() returns true; for
        // example, changed 0x11 masks to 0x11 and renders.
        if (changed and 0x51 == 0x10 && composer.t()) {
            composer.w()
        } else {
            val contentModifier = Modifier

            // Disabled wins over selected; otherwise defaultColor goes through t0.Y_2.b with 0.8f.
            val txtColor =
                when {
                    !enabled -> disabledColor
                    selectedState.value -> selectedColor
                    else -> t0.Y_2.b(0.8f, defaultColor)
                }

            val pressedStyle = (composer.e(W.w2_2.a_5) as W.v2_2).i

            // changedFlags and 0x0e forwards the text slot of the owning dirty set, matching text
            // as the first argument.
            W.p2_2.b(
                text,
                contentModifier,
                txtColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                pressedStyle,
                composer,
                changedFlags and 0x0e or 0x30,
                0,
                65528,
            )
        }
    }
}
