/*
 * Builds a modifier that carries an animated two-stop gradient and, while enabled, a click
 * handler, then composes content under it. GradientOverlay first folds its parameters into changed
 * flags to decide whether it can skip. It then drives a value from y.h_2.b toward 0 when enabled
 * or 1 when disabled, builds the brush from that value, and hands GradientButtonContent to
 * E.p_2.a.
 */
package app.ui.components2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object GradientButton {
    /**
     * Draws [content] over a gradient whose opacity animates with [enabled]; while enabled the overlay is clickable.
     */
    @JvmStatic
    @Tk.d_2
    fun GradientOverlay(
        modifier: Modifier,
        enabled: Boolean,
        showContent: Boolean,
        content: h0.a_2,
        composer: Composer,
        changed: Int
    ) {
        var composer = composer
        var showContent = showContent
        composer = composer.startRestartGroup(-1404648750)
        // Each parameter has a two-bit slot in changed. A slot the caller left at 00 is filled
        // from the composer, with 01 meaning same and 10 meaning different; slots the caller
        // already set are kept.
        val firstChanged = if (changed and 0x30 == 0) {
            when (composer.changed(modifier)) {
                true -> 0x20
                false -> 0x10
            } or changed
        } else {
            changed
        }

        val firstChanged2 = (if (changed and 0x180 == 0) {
            when (composer.changed(enabled)) {
                true -> 0x100
                false -> 0x80
            } or firstChanged
        } else {
            firstChanged
        }) or 0xc00

        val firstChanged3 = if (changed and 0x6000 == 0) {
            when (composer.changedInstance(content)) {
                true -> 0x4000
                false -> 0x2000
            } or firstChanged2
        } else {
            firstChanged2
        }

        // Skipping needs bit 0 clear and every slot's low bit set: 0x10+0x80+0x400+0x2000 =
        // 0x2490, and showContent's forced 0xc00 always satisfies its part. With changed = 0 and
        // only content new, the mask yields 0x490, so the body runs.
        if (firstChanged3 and 0x2491 != 0x2490 || !composer.skipping) {
            // The stops use (1 - value) * 0 and (1 - value) * 0.8, so at rest enabled gives 0 and
            // 0.8, and disabled gives 0 and 0.
            val value = if (enabled) 0.0F else 1.0F
            val animatable = y.h_2.b(
                value,
                y.L0_2<Float>(0, null, 7),
                null,
                null,
                composer,
                48,
                28
            )

            val baseColor = t0.Y_2.b
            val brush = t0.P_2.a_2.a(
                listOf(
                    t0.Y_2(t0.Y_2.b((1.0f - animatable.value) * 0.0f, baseColor)),
                    t0.Y_2(t0.Y_2.b((1.0f - animatable.value) * 0.8f, baseColor))
                )
            )

            val modifier2 = androidx.compose.foundation.a_2.a(modifier, brush)

            var modifier3 = modifier2
            composer.startReplaceableGroup(605154018)
            if (enabled) {
                composer.startReplaceableGroup(1477689724)
                composer.startReplaceableGroup(-1031490529)

                val it = composer.rememberedValue()
                // The no-op lambda is remembered once and then reused, so the clickable receives
                // the same instance on every recomposition.
                val rememberedValue = if (it == Composer.Empty) {
                    val newValue: () -> Unit = {}
                    composer.updateRememberedValue(newValue)
                    newValue
                } else {
                    it as () -> Unit
                }
                composer.endReplaceableGroup()

                val clickable = androidx.compose.foundation.b_2.c(modifier2, false, null, null, rememberedValue, 7)
                modifier3 = clickable
                composer.endReplaceableGroup()
            }
            composer.endReplaceableGroup()

            val compo = h0.b_2.c(
                -540131524,
                GradientButtonContent(animatable, true, content),
                composer
            )

            E.p_2.a(
                modifier3, null, false, compo, composer, 3072, 6
            )
            showContent = true
        } else {
            composer.skipToGroupEnd()
        }

        val endRestartGroup = composer.endRestartGroup()
        endRestartGroup?.updateScope(ClickableContent(modifier, enabled, showContent, content, changed) as (Composer, Int) -> Unit)
    }
}
