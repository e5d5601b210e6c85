/*
 * Builds the onboarding name step in three layers. OnboardingNameScreen reads the view model's
 * uiState flow and isLoading LiveData, then hands plain values and remembered callbacks to
 * NameScreenContent. NameScreenContent places a title label above OnboardingNameScreenBottom
 * inside OnboardingScreen. The bottom column holds first name, last name and email fields plus a
 * send button, all disabled while loading. Keyboard Done and the button both go through one path
 * that clears focus and calls onContinue, which the screen wires to the view model's submit.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.R
import app.coupon.model.PrimaryButtonModel
import app.ui.components2.OutlinedTextField
import app.ui.components2.PrimaryButton
import app.booking.ui.BookingCountLabel
import app.ui.onboarding.common.OnboardingScreen

/**
 * Onboarding screen with a title header and the name input fields below it.
 */
@Composable
fun NameScreenContent(
    firstName: String,
    onFirstNameChange: (String) -> Unit,
    lastName: String,
    onLastNameChange: (String) -> Unit,
    email: String,
    isEmailValid: Boolean,
    onEmailChange: (String) -> Unit,
    isEnabled: Boolean,
    isLoading: Boolean,
    onContinue: () -> Unit,
) {
    // The top slot shows BookingCountLabel with the title and subtitle string ids, and the bottom
    // slot gets every value and callback unchanged.
    OnboardingScreen(
        null,
        topContent = {
            BookingCountLabel(
                R.string.onboarding_title,
                R.string.onboarding_sub_title,
            )
        },
        bottomContent = {
            OnboardingNameScreenBottom(
                firstName = firstName,
                lastName = lastName,
                email = email,
                isEmailValid = isEmailValid,
                onFirstNameChanged = onFirstNameChange,
                onLastNameChanged = onLastNameChange,
                onEmailChanged = onEmailChange,
                isEnabled = isEnabled,
                isLoading = isLoading,
                onContinue = onContinue,
            )
        },
    )
}

@Composable
fun OnboardingNameScreen(
    viewModel: OnboardingNameViewModel,
) {
    // collectAsState recomposes this screen on every new uiState value, so the fields always show
    // the view model's current text.
    val state by viewModel.uiState.collectAsState()
    // observeAsState yields null until the LiveData has a value, which is why it is unwrapped
    // further down.
    val success by viewModel.isLoading.observeAsState()

    val firstName = state.firstName
    val lastName = state.lastName
    val email = state.email
    // The value passed on as isEmailValid is state.emailError, and it ends up as the email field's
    // isError flag.
    val isEmailValid = state.emailError
    val isEnabled = state.isContinueButtonEnabled

    // Keying remember on viewModel keeps the same function reference across recompositions.
    // Children then see equal lambdas, and a new reference is made only if a different view model
    // is passed in.
    val onFirstNameChange = remember(viewModel) { viewModel::onFirstNameChange }
    val onLastNameChange = remember(viewModel) { viewModel::onLastNameChange }
    val onEmailChange = remember(viewModel) { viewModel::onEmailChange }
    // Before the LiveData emits, success is null and the screen is treated as not loading, so the
    // fields start enabled.
    val isLoading = success ?: false
    val onContinue = remember(viewModel) { viewModel::submit }

    NameScreenContent(
        firstName = firstName,
        onFirstNameChange = onFirstNameChange,
        lastName = lastName,
        onLastNameChange = onLastNameChange,
        email = email,
        isEmailValid = isEmailValid,
        onEmailChange = onEmailChange,
        isEnabled = isEnabled,
        isLoading = isLoading,
        onContinue = onContinue,
    )
}

/**
 * Column to display input fields with controls only.
 */
@Composable
fun OnboardingNameScreenBottom(
    firstName: String,
    lastName: String,
    email: String,
    isEmailValid: Boolean,
    onFirstNameChanged: (String) -> Unit,
    onLastNameChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    isEnabled: Boolean,
    isLoading: Boolean,
    onContinue: () -> Unit,
) {
    // This FocusRequester is attached only to the first name field, and the LaunchedEffect below
    // uses it.
    val sheetState = remember { FocusRequester() }

    val focusManager = LocalFocusManager.current
    // Focus is dropped from the text fields before onContinue runs, so no field stays focused
    // during submit.
    val onNext: () -> Unit = {
        focusManager.clearFocus()
        onContinue()
    }

    // Moves the focus to the first name field when the screen is shown.
    LaunchedEffect(Unit) {
        // LaunchedEffect runs after composition, once the focusRequester modifier is attached.
        // Keyed on Unit, it runs once each time this composable enters composition.
        sheetState.requestFocus()
    }

    // The column scrolls vertically, so the fields and button can still be reached when they are
    // taller than the space left for them.
    Column(
        modifier = Modifier
            .verticalScroll(
                state = rememberScrollState(),
            ),
    ) {
        // This is the only field bound to the FocusRequester and the only one without top padding.
        // Its label uses the last_sync_first_name string.
        OutlinedTextField(
            value = firstName,
            label = stringResource(R.string.last_sync_first_name),
            onChange = onFirstNameChanged,
            modifier = Modifier
                .focusRequester(sheetState)
                .fillMaxWidth()
                .testTag("OnboardingFirstName"),
            singleLine = true,
            enabled = !isLoading,
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
        )
        // The gap above this field reuses the single_line_component_height dimension. The email
        // field below uses the same gap.
        OutlinedTextField(
            value = lastName,
            label = stringResource(R.string.last_sync_last_name),
            onChange = onLastNameChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.single_line_component_height),
                )
                .testTag("OnboardingLastName"),
            enabled = !isLoading,
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
            action = KeyboardActions(
                onDone = {
                    if (isEnabled) onNext()
                },
            ),
        )
        // The email field uses the email keyboard and a Done key. Pressing Done calls onNext only
        // when isEnabled is true, and otherwise does nothing.
        OutlinedTextField(
            value = email,
            label = stringResource(R.string.last_sync_email),
            onChange = onEmailChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.single_line_component_height),
                )
                .testTag("OnboardingEmail"),
            enabled = !isLoading,
            isError = isEmailValid,
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done,
            ),
            action = KeyboardActions(
                onDone = {
                    if (isEnabled) onNext()
                },
            ),
        )
        // The button's enabled and loading looks both come from the model. A tap goes through
        // onNext, the same path as keyboard Done, so focus is cleared before onContinue.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.onboarding_button_spacing),
                )
                .testTag("OnboardingContinueButton"),
            model = PrimaryButtonModel(
                title = stringResource(R.string.common_send),
                isLoading = isLoading,
                isEnabled = isEnabled,
                onClick = { onNext() },
            ),
        )
    }
}
