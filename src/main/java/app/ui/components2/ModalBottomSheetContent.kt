/*
 * Emits one node padded by contentPadding, with values built from Alignment.TopStart, the current
 * composition locals and the compound key hash, and then composes content inside it. The node is
 * created on first insertion and reused afterwards, and its values are set through M0.O_2.d and
 * composer.apply before content runs.
 */
package app.ui.components2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ModalBottomSheetContent(
    val contentPadding: PaddingValues,
    val content: h0.a_2
) : Function3<E.v_2, Composer, Int, Unit> {

    override fun invoke(scope: E.v_2, composer: Composer, flags: Int) {
        // The body is skipped only when the composer is skipping and flags masked by 0x11 equal
        // 0x10, that is bit 4 set and bit 0 clear.
        if (flags and 0x11 != 16 || !composer.skipping) {
            val paddedModifier = androidx.compose.foundation.layout.f_2.e(Modifier, contentPadding)
            val boxMeasurePolicy = E.j_2.e(Alignment.TopStart, false)
            val compositionKey = composer.compoundKeyHash
            val currentComposition = composer.currentCompositionLocalMap
            val finalModifier = androidx.compose.ui.e_2.c(composer, paddedModifier)
            val nodeConstructor = L0.g_2.a_2.b_6

            // A composer without an applier does not reach the node: Z.j_2.g() is called and a
            // NullPointerException is thrown.
            if (composer.applier != null) {
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }

                M0.O_2.d(composer, boxMeasurePolicy, L0.g_2.a_2.f_4)
                M0.O_2.d(composer, currentComposition, L0.g_2.a_2.e_4)

                val setCompositionKey = L0.g_2.a_2.i
                // The key hash is applied only on insert or when it differs from the remembered
                // one, so an unchanged hash costs no apply.
                if (composer.inserting || composer.rememberedValue() != compositionKey) {
                    composer.updateRememberedValue(compositionKey)
                    composer.apply(compositionKey, setCompositionKey)
                }

                M0.O_2.d(composer, finalModifier, L0.g_2.a_2.c_4)
                // content receives changed 0, so it decides for itself whether to skip.
                content.invoke(composer, 0)
                composer.endNode()
            } else {
                Z.j_2.g()
                throw NullPointerException()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
