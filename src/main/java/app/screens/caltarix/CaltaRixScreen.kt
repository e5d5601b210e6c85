/*
 * Builds the request form for the caltarix dialog from the view model's state. CaltaRixScreen
 * observes the toolbar and submit models as LiveData and reads each field model directly through
 * its value. It passes them to CaltaRixContent, which wraps the form in a sheet header.
 * CaltaRixFields then lays out a scrolling column of inputs, with the submit button at the end.
 * The selected FlightInfoMode decides whether the name, code and arrival time inputs appear.
 * Address, phone, the adult and child counts and the button are always shown.
 */
package app.screens.caltarix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.material3.Text
import app.booking.domain.BookingLayout
import app.coupon.model.InputFieldModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.theme.Dimens
import app.theme.PassengerTheme
import flightinfo.SoltaTro as FlightInfoMode
import app.ui.components2.FormInputTextField
import app.ui.components2.FormInputWithAction
import app.ui.components2.PrimaryButton
import app.ui.components2.SheetHeader

@Composable
internal fun CaltaRixScreen(viewModel: BaseRequestViewModel) {

    // Until dialogState emits, the header gets a default ToolbarModel.
    val toolbar by viewModel.dialogState.observeAsState(ToolbarModel())

    // Until submitState emits, the button shows an empty title and does nothing when clicked.
    val submit by viewModel.submitState.observeAsState(
        initial = PrimaryButtonModel(title = "", onClick = {})
    )

    // Only toolbar and submit are observed here. The field models and the selected option are read
    // as their current values when this composes.
    CaltaRixContent(
        toolbar = toolbar,
        name = viewModel.nameField.value,
        code = viewModel.codeField.value,
        arrivalTime = viewModel.arrivalTimeField.value,
        address = viewModel.addressField.value,
        phone = viewModel.phoneField.value,
        adults = viewModel.adultsField.value,
        children = viewModel.childrenField.value,
        submit = submit,
        type = viewModel.selectedOptionHolder.value
    )

}

@Composable
internal fun CaltaRixContent(
    toolbar: ToolbarModel,
    name: InputFieldModel,
    code: InputFieldModel,
    arrivalTime: InputFieldModel,
    address: InputFieldModel,
    phone: InputFieldModel,
    adults: InputFieldModel,
    children: InputFieldModel,
    submit: PrimaryButtonModel,
    type: FlightInfoMode
) {
    SheetHeader(Modifier, false, true, false, toolbar) {
        CaltaRixFields(
            name = name,
            code = code,
            arrivalTime = arrivalTime,
            address = address,
            phone = phone,
            adults = adults,
            children = children,
            submit = submit,
            type = type
        )
    }
}

@Composable
internal fun CaltaRixFields(
    name: InputFieldModel,
    code: InputFieldModel,
    arrivalTime: InputFieldModel,
    address: InputFieldModel,
    phone: InputFieldModel,
    adults: InputFieldModel,
    children: InputFieldModel,
    submit: PrimaryButtonModel,
    type: FlightInfoMode
) {

    // The column scrolls vertically, so a long form still fits when the keyboard shrinks the
    // window.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Dimens.ScreenPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The name, code and arrival time inputs appear only for PICKUP or BOTH. Any other mode
        // starts the form at the address field.
        if (type == FlightInfoMode.PICKUP || type == FlightInfoMode.BOTH) {
            FormInputTextField(
                modifier = Modifier.padding(bottom = Dimens.Dimen16Second),
                enabled = true,
                model = name,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
            )
            // The row's height is its children's minimum intrinsic height, so both fields line up.
            // Each takes weight 1f, so they split the width equally, with FieldSpacing between
            // them.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth()
                    .padding(bottom = Dimens.Dimen16Second),
                horizontalArrangement = Arrangement.spacedBy(Dimens.FieldSpacing),
                verticalAlignment = Alignment.Top
            ) {
                // Characters capitalization only asks the keyboard for capitals. It does not
                // change text that is typed or pasted some other way.
                FormInputTextField(
                    modifier = Modifier.weight(1f),
                    enabled = true,
                    model = code,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Characters,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    )
                )
                // The arrival time uses the action-style input and gets no keyboard options,
                // unlike the other fields.
                FormInputWithAction(
                    modifier = Modifier.weight(1f),
                    enabled = true,
                    model = arrivalTime
                )
            }

        }

        FormInputTextField(
            modifier = Modifier.padding(bottom = Dimens.Dimen16Second),
            enabled = true,
            model = address,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )
        // The phone field asks for a numeric keyboard, and Next moves on toward the following
        // input.
        FormInputTextField(
            modifier = Modifier.padding(bottom = Dimens.Dimen16Second),
            enabled = true,
            model = phone,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
        )

        Text(
            text = stringResource(2131951942),
            color = PassengerTheme.colors.textSecondary,
            style = PassengerTheme.typography.bodySmall
        )

        // A fixed gap the height of Dimen16Second separates the note from the count fields.
        BookingLayout(modifier = Modifier.height(Dimens.Dimen16Second))

        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
                .padding(bottom = Dimens.Dimen16Second),
            horizontalArrangement = Arrangement.spacedBy(Dimens.FieldSpacing),
            verticalAlignment = Alignment.Top
        ) {
            // Each count field adds its own bottom padding on top of the row's bottom padding, so
            // the gap below this row is larger than below the other fields.
            FormInputTextField(
                modifier = Modifier.weight(1f).padding(bottom = Dimens.Dimen16Second),
                enabled = true,
                model = adults,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
            )
            FormInputTextField(
                modifier = Modifier.weight(1f).padding(bottom = Dimens.Dimen16Second),
                enabled = true,
                model = children,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
            )
        }

        // This element is weighted 1f with fillMaxHeight, so it takes whatever height is left in
        // the column, above the button.
        BookingLayout(modifier = Modifier.fillMaxHeight().weight(1f))

        // focusTarget makes the button itself a focus target.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().focusTarget(),
            model = submit
        )

    }

}
