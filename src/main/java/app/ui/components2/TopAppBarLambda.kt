package app.ui.components2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.coupon.cell.ActionableTextModel
import app.theme.Dimens

class TopAppBarLambda(private val actionableTextModel: ActionableTextModel?) {

    // Actions slot of the top app bar.
    @Composable
    operator fun invoke(scope: RowScope) {
        // Copied into a local so the null check smart-casts for the call below.
        val actionableTextModel = this.actionableTextModel
        if (actionableTextModel != null) {
            // scope is not used; the padding keeps the text clear of the bar's end edge.
            actionableTextButton(Modifier.padding(end = Dimens.actionEndPadding), actionableTextModel)
        }
    }
}
