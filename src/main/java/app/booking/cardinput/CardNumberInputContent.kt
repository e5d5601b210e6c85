/*
 * Lays out a full-size column with a numeric card number field and an OK button held at the bottom
 * by a weighted spacer. The field shows the caller's cardNumber and reports each edit through
 * onCardNumberChange, keeping no text state itself. The keyboard Done action and the button both
 * go through one onDone lambda that hides the soft keyboard and then calls onSave.
 */
package app.booking.cardinput

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType

import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import app.ui.components2.PrimaryButton

import app.coupon.model.PrimaryButtonModel

import androidx.compose.foundation.layout.Spacer
import app.R

import app.theme.Dimens

@Composable
internal fun CardNumberInputContent(
    onSave: () -> Unit,
    cardholderName: String?,
    cardNumber: String,
    onCardNumberChange: (String) -> Unit,
    isSaveEnabled: Boolean,
    isCardValid: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The controller can be null, and then hiding is skipped while saving still runs.
        val keyboardController = LocalSoftwareKeyboardController.current
        // Hides the keyboard before saving.
        val onDone = {
            keyboardController?.hide()
            onSave()
        }

        Spacer(Modifier.height(Dimens.Dimen24Sixth))

        // The error look follows cardholderName being non-null, not isCardValid.
        OutlinedTextField(
            value = cardNumber,
            label = { Text(stringResource(R.string.card_input_dialog_text_field_card_number_label)) },
            onValueChange = { onCardNumberChange(it) },
            modifier = Modifier.fillMaxWidth(),
            isError = cardholderName != null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            keyboardActions = KeyboardActions(
                onDone = {
                    if (isSaveEnabled && cardholderName == null && cardNumber.isNotEmpty()) {
                        // The keyboard Done action saves only when saving is enabled, there is no
                        // error text and the number is not empty. The button is also gated by
                        // isSaveEnabled.
                        onDone()
                    }
                },
            ),
        )

        // The weight takes all height left in the column, which pushes the button to the bottom
        // edge.
        Spacer(Modifier.weight(1f))

        // The loading state follows isCardValid, and unlike the Done action the click checks
        // neither cardholderName nor an empty number.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            model = PrimaryButtonModel(
                title = stringResource(R.string.ok),
                isLoading = isCardValid,
                isEnabled = isSaveEnabled,
                onClick = { onDone() },
            )
        )

        Spacer(Modifier.height(Dimens.Dimen24Sixth))
    }
}
