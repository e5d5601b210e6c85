/*
 * Fills the actions slot of a top app bar. It draws one end-padded ActionableTextButton when an
 * ActionableTextModel is present and nothing otherwise. The composable invoke passes the current
 * composer to the three-argument invoke.
 */
package app.ui.components2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.Modifier
import app.coupon.cell.ActionableTextModel
import app.theme.Dimens

class TopAppBarLambda(private val actionableTextModel: ActionableTextModel?) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val actionableTextModel = this.actionableTextModel
        // A null model leaves the actions row empty.
        if (actionableTextModel != null) {
            ActionableTextButton(Modifier.padding(end = Dimens.actionEndPadding), actionableTextModel, 0L, TextStyle.Default, false, composer, 0, 16)
        }
    }

    // Actions slot of the top app bar.
    @Composable
    operator fun invoke(scope: RowScope) = invoke(scope, currentComposer, 0)
}
