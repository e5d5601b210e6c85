/*
 * Renders the cancellation-reason screen with Compose. Screen reads the view model's input state
 * and observes its button LiveData, then passes both as plain models to Content. Content lays out
 * a title, a body text, the input field and the primary button in a padded column. Until
 * buttonModel emits, a placeholder button with an empty title and a no-op click is shown.
 */
@file:JvmName("CancellationReasonScreenKt2")

package app.cancelreason

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coupon.model.InputFieldModel
import app.coupon.model.PrimaryButtonModel
import app.theme.PassengerTheme
import app.theme.Dimens.screenPadding
import app.theme.Dimens.spacingLarge
import app.theme.Dimens.spacingSmall
import app.ui.components2.InputField
import app.ui.components2.PrimaryButton

@Composable
fun Screen(viewModel: BaseCancellationReasonViewModel) {
    // Remembered so the placeholder keeps one click lambda instance across recompositions.
    val onClick = remember { {} }
    val cancelButtonModelState = viewModel
            .buttonModel
            .observeAsState(PrimaryButtonModel(title = "", onClick = onClick))
    // Reading inputModel.value here makes Screen recompose whenever that state is replaced.
    Content(
            model = viewModel.inputModel.value,
            buttonModel = cancelButtonModelState.value
    )
}

@Composable
fun Content(
    model: InputFieldModel,
    buttonModel: PrimaryButtonModel
) {
    // Remembered so one requester survives recomposition and stays bound to the input field.
    val inputFocusRequester = remember { FocusRequester() }

    Column(modifier = Modifier.padding(screenPadding)) {
        Text(
                text = stringResource(2131951764),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.onSurface,
                style = PassengerTheme.typography.title
        )
        Spacer(Modifier.height(spacingSmall))
        Text(
                text = stringResource(2131951761),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.onSurface,
                style = PassengerTheme.typography.body
        )
        Spacer(Modifier.height(spacingLarge))
        // At least 128dp tall and as wide as the column.
        InputField(
                model,
                Modifier.defaultMinSize(minHeight = 128.dp).fillMaxWidth(),
                inputFocusRequester
        )
        Spacer(Modifier.height(spacingLarge))
        PrimaryButton(
                Modifier.fillMaxWidth(),
                buttonModel
        )
    }
}
