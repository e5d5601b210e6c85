/*
 * Renders one row of the payment method list and wires its click to the confirmation sheet.
 * LazyColumn calls PaymentMethodRowContent with each index, and it draws that item through
 * ModelContent. On click, it fills the three MutableState values it shares with
 * paymentMethodsSection, which then shows the sheet.
 */
package app.paymentmethodlist

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.ui.components2.CustomBottomSheetAction
import app.ui.components2.ModelContent

class PaymentMethodRowContent(
    private val paymentMethods: List<ComposableUtils>,
    private val isEnabled: Boolean,
    private val dismissText: String,
    private val selectText: String,
    private val dialogVisible: MutableState<Boolean>,
    private val sheetActions: MutableState<List<CustomBottomSheetAction>>,
    private val selectedNumber: MutableState<String>,

    ) :
    (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = paymentMethods[index]

        ModelContent(
            Modifier.padding(horizontal = Dimens.Dimen16),
            item,
            isEnabled,
            index,
            // Opens the confirmation sheet for the tapped payment method
            {
                // Cancel comes first and Select second, so the sheet shows them in that order,
                // with Select as the primary button.
                sheetActions.value = listOf(
                    CustomBottomSheetAction(
                        buttonText = dismissText,
                        action = dismissCancelCard(dialogVisible),
                        primaryAction = false
                    ),
                    CustomBottomSheetAction(
                        buttonText = selectText,
                        action = PaymentMethodItemClickAction(item = item),
                        primaryAction = true
                    )
                )
                dialogVisible.value = true
                // Commas are removed from the id's text, so 1,234 becomes 1234, the string the
                // sheet looks for in its description.
                selectedNumber.value =
                    (item as PaymentMethodItemModel).cellModel.id.toString().replace(",", "")
                // Nothing is handed back to the row.
                null
            },
            currentComposer, 0, 0
        )
    }

}
