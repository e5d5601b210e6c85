/*
 * Renders state.errorMessage as an IconText with the tag verification_error_tag, and is used as
 * the error-section content in VerificationScreenContent.
 */
package verification

import android.content.Context
import app.ui.IconText
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.j_2
import x.K_2

class VerificationErrorContent(
    val state: ChannelManager
) : Function3<K_2, Composer, Int, Unit> {

    override fun invoke(
        scope: K_2,
        composer: Composer,
        intValue: Int
    ) {
        // The context is only read when there is an error to show.
        IconText(
            text = state.errorMessage?.asString(
                composer.e(AndroidCompositionLocals_androidKt.b_6) as Context
            ) ?: "",
            modifier = g_2.d(
                j_2.a(Modifier.a_2.b, "verification_error_tag"),
                1f
            )
        )
    }
}
