/*
 * Renders the user profile sheet from UserProfileViewModel LiveData. UserProfileScreen observes
 * loading, success, error, toolbar and item state and passes plain values plus two click callbacks
 * to UserProfileContent, which never touches the view model. The content shows one field header
 * per profile item, followed by a primary and a secondary button.
 */
package app.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.coupon.model.InputFieldModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.theme.Dimens
import app.theme.PassengerTheme
import app.ui.components2.InputFieldHeader
import app.ui.components2.PrimaryButton
import app.ui.components2.SecondaryButton
import app.ui.components2.SheetHeader

@Composable
fun UserProfileScreen(viewModel: UserProfileViewModel) {
    // Until the LiveData emit, these defaults give a first frame that is neither loading,
    // succeeded nor failed, with an empty toolbar model and no items.
    val isLoading by viewModel.loadingState.observeAsState(false)
    val isSuccess by viewModel.stateSuccess.observeAsState(false)
    val isFailed by viewModel.stateError.observeAsState(false)
    val dialogState by viewModel.dialogState.observeAsState(ToolbarModel())
    val profileItems by viewModel.profileItems.observeAsState(emptyList())

    // As wired here, the confirm callback logs out and the verify-phone callback starts account
    // deletion.
    UserProfileContent(
        isLoading = isLoading,
        isSuccess = isSuccess,
        isFailed = isFailed,
        dialogState = dialogState,
        profileItems = profileItems,
        onConfirmClick = { viewModel.onLogoutButtonClick() },
        onVerifyPhoneClick = { viewModel.onDeleteAccountButtonClick() }
    )
}

/**
 * Takes only values and callbacks, so it recomposes whenever any of them change.
 */
@Composable
fun UserProfileContent(
    isLoading: Boolean,
    isSuccess: Boolean,
    isFailed: Boolean,
    dialogState: ToolbarModel,
    profileItems: List<InputFieldModel>,
    onConfirmClick: () -> Unit,
    onVerifyPhoneClick: () -> Unit
) {
    // A failed load shows the header's title, loading its status view and a loaded profile the
    // content below.
    SheetHeader(
        showdraghandle = isFailed,
        selected = isLoading,
        enabled = isSuccess,
        toolbar = dialogState
    ) {
        // The column scrolls vertically, so a long item list pushes the buttons further down
        // instead of clipping them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(start = Dimens.contentPadding, end = Dimens.contentPadding, bottom = Dimens.contentPadding)
        ) {
            // Each item becomes a field header with bottom spacing, and an empty list shows only
            // the buttons.
            for (element in profileItems) {
                InputFieldHeader(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = Dimens.itemSpacing),
                    true,
                    element
                )
            }

            PrimaryButton(
                Modifier
                    .padding(top = Dimens.itemSpacing)
                    .fillMaxWidth(),
                PrimaryButtonModel(
                    title = stringResource(2131952430),
                    onClick = onConfirmClick
                )
            )
            // Puts a fixed gap between the two buttons that matches the item spacing.
            Spacer(modifier = Modifier.height(Dimens.itemSpacing))
            // Reuses the primary button model type but draws with the theme's outline-variant
            // container and on-surface content colours.
            SecondaryButton(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                PrimaryButtonModel(
                    title = stringResource(2131951828),
                    onClick = onVerifyPhoneClick
                ),
                containerColor = PassengerTheme.colors.outlineVariant,
                contentColor = PassengerTheme.colors.onSurface
            )
        }
    }
}
