/*
 * Renders the cancellation reason sheet from the view model's LiveData. reasonItems becomes one
 * ModelButton per reason, and reasonListMapped becomes the submit button, with a title and
 * subtitle above both. CancellationReasonScreen only observes state and passes it to
 * CancellationReasonList. CancellationReasonList holds no state and draws whatever list and button
 * it is given.
 */
package app.cancelreason

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.coupon.cell.SelectableButtonModel
import app.coupon.model.PrimaryButtonModel
import app.theme.Dimens
import app.theme.PassengerTheme
import app.ui.components2.ModelButton
import app.ui.components2.PrimaryButton
import cancellation.CancellationReasonType

@Composable
fun CancellationReasonScreen(
    viewModel: CancellationReasonListViewModel,
) {
    // Starts as an empty list until the view model posts, so only the headings and button render
    // at first.
    val reasonItems by viewModel.reasonItems.observeAsState(emptyList())
    // Placeholder with a blank title and a no-op click, shown until reasonListMapped emits its
    // first value.
    val actionButton =
        PrimaryButtonModel(
            title = "",
            onClick = {},
        )
    // Despite its name, this holds the submit button model.
    val reason by viewModel.reasonListMapped.observeAsState(actionButton)
    CancellationReasonList(reasonItems, reason)
}

@Composable
fun CancellationReasonList(
    reasonItems: List<SelectableButtonModel<CancellationReasonType>>,
    actionButton: PrimaryButtonModel,
) {
    Column(modifier = Modifier.padding(Dimens.screenPadding)) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.spacingSmall),
        ) {
            Text(
                text = stringResource(R.string.cancellation_reason_list_title),
                modifier = Modifier.fillMaxWidth(),
                color = PassengerTheme.colors.textPrimary,
                style = PassengerTheme.typography.bold.title,
            )
            Spacer(Modifier.height(Dimens.spacingSmall))
            Text(
                text = stringResource(R.string.cancellation_reason_list_subtitle),
                modifier = Modifier.fillMaxWidth(),
                color = PassengerTheme.colors.textPrimary,
                style = PassengerTheme.typography.regular.body,
            )
        }
        // Reason buttons are stacked with medium spacing between them and medium vertical padding
        // around the group.
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.spacingMedium),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        ) {
            // Buttons appear in the order reasonSource returned the reasons; clicking one goes
            // through the model's callback to the view model's selection handler.
            for (item in reasonItems) {
                ModelButton(Modifier.fillMaxWidth(), item, currentComposer, 0)
            }
        }
        // The submit button sits below the list at full width.
        PrimaryButton(Modifier.fillMaxWidth(), actionButton)
    }
}
