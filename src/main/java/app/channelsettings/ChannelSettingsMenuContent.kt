/*
 * Composable row content drawn on the given modifier, showing count as text followed by an image
 * loaded by resource id. The row's measure policy comes from E.b0_2.a with arrangement E.d_2.g(4)
 * and Alignment.a_2.k. Node creation follows the same composer sequence as the item lambdas in
 * ChannelSettingsComposables.
 */
package app.channelsettings

import Z.h1_2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlin.jvm.functions.Function3

class ChannelSettingsMenuContent(
    val modifier: Modifier,
    flags: Int,
    val count: Int
) : Function3<E.e0_2, Composer, Int, Unit> {
    override fun invoke(receiver: E.e0_2, composer: Composer, intValue: Int) {
        // intValue is tested directly, with no per-argument check. 16 and 18 both mask to 16 and
        // may skip, while 17 masks to 17 and always draws.
        if (intValue and 81 == 16 && composer.t()) {
            composer.w()
        } else {
            val verticalAlignment = Alignment.a_2.k
            val arrangement = E.d_2.g(4)
            composer.f(693286680)
            val rowMeasurePolicy = E.b0_2.a(arrangement, verticalAlignment, composer, 54)
            composer.f(-1323940314)
            val keyHash = composer.E()
            val localMap = composer.z()
            val factory = L0.g_2.a_2.b_6
            val composeUiNode = J0.D_2.b(modifier)
            if (composer.u() != null) {
                composer.s()
                if (composer.n()) {
                    composer.g(factory)
                } else {
                    composer.A()
                }
                M0.O_2.d(composer, rowMeasurePolicy, L0.g_2.a_2.f_4)
                M0.O_2.d(composer, localMap, L0.g_2.a_2.e_4)
                val setKeyHash = L0.g_2.a_2.i
                if (composer.n() || composer.h() != keyHash) {
                    x.S_2.a(keyHash, composer, keyHash, setKeyHash)
                }
                nh.b_2.a(0, composeUiNode, h1_2(composer), composer, 2058660585)
                // A count of 12 shows as "12", and negative counts keep their minus sign.
                val text = count.toString()
                val j = (composer.e(W.w2_2.a_5) as W.v2_2).j
                // The text colour comes from t0.Y_2.b applied to 0.5f and field o of the W.H_2
                // local. The style is j from the W.v2_2 local read just above.
                W.p2_2.b(text, null, t0.Y_2.b(0.5f, (composer.e(W.I_2.a_5) as W.H_2).o), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, j, composer, 0, 0, 65530)
                // The image size is set by g_2.m with 24 on a plain Modifier.a_2.b, independent of
                // the row's modifier.
                W.V_2.a(Q0.e_2.a(2131165590, composer, 0), null, androidx.compose.foundation.layout.g_2.m(Modifier.a_2.b, 24), 0L, composer, 440, 8)
                L4.a_2.c(composer)
            } else {
                Z.j_2.g()
            }
        }
    }
}
