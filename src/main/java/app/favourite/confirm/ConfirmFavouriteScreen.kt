/*
 * Shows the screen for confirming and naming a favourite place, built from a view model's
 * LiveData. ConfirmFavouriteScreen turns each LiveData into Compose state and passes the values,
 * with view model callbacks, to the stateless ConfirmFavouriteContent. The content keeps the typed
 * name in local state and reports every edit to onNameChange. When Done is tapped, it hides the
 * keyboard and passes the current name to onDoneClick. A confirmation modal is drawn on top while
 * showConfirm is true.
 */
package app.favourite.confirm

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.coupon.cell.ActionableTextModel
import app.coupon.cell.IconModel
import app.coupon.model.ToolbarModel
import app.theme.Dimens
import app.theme.TypographyPresets
import app.theme.shapeDefault
import app.ui.components2.FieldReservationComponent
import app.ui.components2.SheetHeader
import app.ui.dialogs.ConfirmationModal

@Composable
fun ConfirmFavouriteScreen(viewModel: ConfirmFavouriteViewModel) {
    // Each default passed to observeAsState applies only until its LiveData delivers a value.
    // stateError, loadingState and stateSuccess come from the base view model and only feed the
    // sheet header's flags.
    val isInvalid by viewModel.stateError.observeAsState(false)
    val isPending by viewModel.loadingState.observeAsState(false)
    val isSuccess by viewModel.stateSuccess.observeAsState(false)
    val isLoading by viewModel.isLoading.observeAsState(true)
    val description by viewModel.description.observeAsState("")
    val subtitleVisible by viewModel.isVisible.observeAsState(false)
    val hintText by viewModel.hint.observeAsState()
    val subtitle by viewModel.subtitle.observeAsState("")
    val title by viewModel.title.observeAsState("")
    val isCustom by viewModel.isCustom.observeAsState(true)
    val showConfirm by viewModel.showConfirm.observeAsState(false)

    // Both modal buttons call onDismissClick, which posts false to showConfirm, so either choice
    // closes the modal.
    if (showConfirm) {
        ConfirmationModal(
            null,
            stringResource(R.string.universalWarningOnCancel),
            null,
                onCancelClick = viewModel::onDismissClick,
                onConfirmClick = viewModel::onDismissClick
        )
    }

    ConfirmFavouriteContent(
        title = title,
        isInvalid = isInvalid,
        isPending = isPending,
        isSuccess = isSuccess,
        isAlias = isCustom,
        isSubtitleVisible = subtitleVisible,
        subtitle = subtitle,
        description = description,
        isLoading = isLoading,
        hintText = hintText,
        onClick = viewModel::onActionClick,
        onNameChange = viewModel::onNameChange,
        onDoneClick = viewModel::onDoneClick
    )
}

@Composable
fun ConfirmFavouriteContent(
    title: String,
    isInvalid: Boolean,
    isPending: Boolean,
    isSuccess: Boolean,
    isAlias: Boolean,
    isSubtitleVisible: Boolean,
    subtitle: String,
    description: String?,
    isLoading: Boolean,
    hintText: String?,
    onClick: () -> Unit,
    onNameChange: (String) -> Unit,
    onDoneClick: (String) -> Unit
) {  
    // The state is keyed on subtitle, so a new subtitle, such as the home alias posted by
    // setFavourite, replaces whatever was typed. While subtitle stays the same, typed text lives
    // only here.
    val name = remember(subtitle) { mutableStateOf(subtitle) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val toolbarData = ToolbarModel(
        title = title,
        toolbarNavigationIconModel = IconModel(
            resourceId = R.drawable.backward,
            onClick = onClick
        ),
        toolbarAction = ActionableTextModel(
            text = stringResource(R.string.universalDone),
            onClick = {
                keyboardController?.hide()
                onDoneClick(name.value)
            },
            enabled = isSubtitleVisible
        )
    )
    SheetHeader(
        showdraghandle = isInvalid,
        selected = isPending,
        enabled = isSuccess,
        toolbar = toolbarData,
    ) {
        Column(
            modifier = Modifier.padding(Dimens.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(R.drawable.checkmark_seal_fill),
                contentDescription = "",
                modifier = Modifier.size(Dimens.headerIconSize),
                tint = shapeDefault.current.onPrimaryContainer
            )
            Spacer(modifier = Modifier.height(Dimens.iconSpacing))
            description?.let {
                Text(
                    text = it,
                    color = shapeDefault.current.secondary,
                    textAlign = TextAlign.Center,
                    style = TypographyPresets.typography.body,
                )
            }
            Spacer(modifier = Modifier.height(Dimens.textSpacing))
            FieldReservationComponent(
                text = name.value,
                onValueChanged = {
                    name.value = it
                    onNameChange(it)
                },
                placeholder = stringResource(R.string.universalEnterFavoriteName),
                onClear = { name.value = "" },
                isError = isLoading,
                isLoading = isAlias,
                )

            // The inner let is still needed because the content keeps composing during the exit
            // animation, when hintText may be null.
            AnimatedVisibility(
                visible = isLoading && hintText != null
            ) {
                hintText?.let {
                    Text(text = it, color = Color.Red)
                }
            }
        }
    }
}
