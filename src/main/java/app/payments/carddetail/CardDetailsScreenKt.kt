/*
 * Draws the card-details screen from the view model's cardState. A full-screen loading animation
 * sits behind the Stripe payment sheet. A success dialog or a failure dialog appears when its flag
 * is set. The payment sheet result sets those flags through onPaymentSheetResult. Dismissing
 * either dialog clears its own flag and then calls the view model's resultHandler.
 */
package app.payments.carddetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components2.LoadingAnimation
import app.ui.components2.TitledDialog
import app.ui.payments.StripePaymentSheet
import com.belronex.passengerapp.R
import kotlinx.coroutines.flow.update

@Composable
fun CardDetailsContent(viewModel: CardDetailsViewModel) {
    // collectAsState recomposes this function whenever cardState emits, so both dialogs track the
    // current flags.
    val state = viewModel.cardState.collectAsState()
    if (state.value.isCardAddedDialogVisible)
        // The flag is cleared before resultHandler runs, so the dialog has already left the state
        // when the handler is called.
        TitledDialog(
            stringResource(R.string.card_details_dialog_title),
            false,
            { _ -> viewModel.cardState.update { current -> current.copy(isCardAddedDialogVisible = false) }; (viewModel.resultHandler as () -> Unit)() },
            content = {
                Text(text = stringResource(R.string.card_details_dialog_body))
            }
        )

    if (state.value.isCardAddedFailedVisible)
        TitledDialog(
            stringResource(R.string.card_details_dialog_failed_title),
            false,
            { _ -> viewModel.cardState.update { current -> current.copy(isCardAddedFailedVisible = false) }; (viewModel.resultHandler as () -> Unit)() },
            content = {
                Text(
                    text = stringResource(R.string.card_details_dialog_already_added),
                    color = MaterialTheme.colors.error
                )
            }
        )

    Box(modifier = Modifier.fillMaxSize()) {
        LoadingAnimation()
    }

    // The sheet gets the result callback and a suspend supplier that returns the setup intent
    // client secret.
    StripePaymentSheet(viewModel::onPaymentSheetResult, viewModel::getCurrentClientSecret)
}
