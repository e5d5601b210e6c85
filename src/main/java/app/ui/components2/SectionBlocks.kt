/*
 * Draws two sections inside restart groups: a progress spinner, and a column of up to two buttons
 * built from their models. Each block opens a group under its own key, composes, then closes it.
 * When the runtime returns a scope, it registers a lambda holding the same arguments so that
 * recomposition can rerun the block.
 */
package app.ui.components2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coupon.model.PrimaryButtonModel

/*
 * The sections, with their restart lambdas (ModifierContent, ModifiedTwoSlotsContent):
 * a progress indicator, and a column of two buttons drawn from their models.
 */

object ProgressSection {
    @JvmStatic
    fun ProgressIndicator(modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_471)
        CircularProgressIndicator(modifier)
        composer.endRestartGroup()?.updateScope(ModifierContent(modifier, changed) as (Composer, Int) -> Unit)
    }
}

object InputFieldsSection {
    @JvmStatic
    fun InputFields(modifier: Modifier, firstButtonModel: PrimaryButtonModel, secondButtonModel: PrimaryButtonModel, composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(-1_203_917_472)
        Column(modifier) {
            for (model in listOf(firstButtonModel, secondButtonModel)) {
                // A hidden model composes nothing. A visible model is disabled while it is
                // loading, even if it is enabled: isEnabled true and isLoading true give a greyed
                // button.
                if (model.isVisible) Button(model.onClick, enabled = model.isEnabled && !model.isLoading) { Text(model.title) }
            }
        }
        composer.endRestartGroup()?.updateScope(
            ModifiedTwoSlotsContent(modifier, firstButtonModel, secondButtonModel, changed, defaults) as (Composer, Int) -> Unit
        )
    }
}
