/*
 * Builds a label from the text returned by Dm.a_2.f and shows it in coloredTextButton with
 * onReactionDetailsClicked as the click action. A nonzero count adds a parenthesized suffix to the
 * label. The button is enabled only for a positive count.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.attachments.coloredTextButton
import kotlin.jvm.internal.Lambda

public class CountLabelContent(
    public val count: Int,
    public val `$changed`: Int,
    public val onReactionDetailsClicked: () -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The label and button are built unless bits 0xb of i equal 2 and t() is true.
        if ((i and 0x0000000b) != 2 || !composer.t()) {
            val text = if (this.count == 0) {
                composer.f(927514414)
                val stringResource = Dm.a_2.f(2131952603, composer)
                composer.H()
                stringResource
            } else {
                composer.f(927514503)
                // Example: count 3 yields the text followed by " (3)"; a negative count also gets
                // the suffix, yet leaves the button disabled.
                val stringResource2 = Dm.a_2.f(2131952603, composer) + " (" + this.count + ')'
                composer.H()
                stringResource2
            }
            // Button is only enabled when there is something to show
            coloredTextButton(
                text,
                this.onReactionDetailsClicked,
                Modifier,
                this.count > 0,
                0L,
                composer,
                this.`$changed` shr 6 and 0x70,
                20
            )
        } else {
            composer.w()
        }
    }
}
