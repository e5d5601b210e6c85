/*
 * Holds resendLoaderContent, a composable lambda that draws an element tagged
 * verification_resend_loader_tag, colored with the value read from the composer.
 */
package verification

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import x.K_2

@JvmField
val resendLoaderContent = h0.a_2(
    105303087,
    false,
    { _: K_2, composer: Composer, _: Int ->
        val color = (composer.e(R.p0_2.a_5) as R.o0_2).e()
        R.o2_2.b(
            androidx.compose.foundation.layout.g_2.m(
                androidx.compose.ui.platform.j_2.a(
                    Modifier.a_2.b,
                    "verification_resend_loader_tag"
                ),
                18f
            ),
            color,
            2f,
            0L,
            0,
            composer,
            390,
            24
        )
    }
)
