/*
 * Supplies settingsLabelLambda, which shows an InfoText whose text comes from a string resource
 * and whose modifier is built from Modifier.a_2.b with 12.
 */
package app.channelsettings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import kotlin.jvm.functions.Function2

import app.attachments.InfoText

object SettingsComposables {
    val settingsLabelLambda = h0.a_2(
        656236633,
        false,
        SettingsLabelLambda,
    )

    object SettingsLabelLambda : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, intValue: Int) {
            // Skips only when intValue and 11 is 2 and composer.t() is true; intValue 3 always
            // draws.
            if (intValue and 11 == 2 && composer.t()) {
                composer.w()
            } else {
                InfoText(
                    Dm.a_2.f(2131952725, composer),
                    androidx.compose.foundation.layout.f_2.f(Modifier.a_2.b, 12),
                    null,
                    composer,
                    48,
                    4,
                )
            }
        }
    }
}
