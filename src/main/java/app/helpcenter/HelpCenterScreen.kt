/*
 * Draws the help-center dialog. HelpCenterDialog gets HelpCenterViewModel, collects its uiState
 * and passes the loading state and two visibility flags to HelpCenterContent. HelpCenterContent
 * maps the loading state onto SheetHeader's flags. In the badge slot it shows a phone row and an
 * e-mail row through HelpCenterItem, each only when its flag is true. Clicks travel back up as
 * lambdas: the rows call the ViewModel's onPhoneClick or onEmailClick, and the back icon calls
 * setShowDialog(false).
 */
package app.helpcenter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.semantics.ModifierHelper
import app.ui.semantics.applyItemSemantics
import app.booking.domain.BookingLayout
import app.coupon.cell.IconModel
import app.coupon.model.ToolbarModel
import app.payment3.LoadingState
import app.theme.Dimens
import app.theme.PassengerTheme
import app.theme.TypographyPresets
import app.ui.components2.DialogScaffold
import app.ui.components2.SheetHeader

/**
 * One clickable full-width row with a leading icon, the title, a trailing icon and a divider
 * below. The test tag embeds the title, so a title of Call gives HelpCenterItem_Call, and two rows
 * with the same title would share a tag.
 */
@Composable
fun HelpCenterItem(
    modifier: Modifier = Modifier,
    itemIcon: Int,
    title: String,
    onClick: () -> Unit
) {
    // clickable is set on the Column itself, so a tap anywhere in the column, the divider
    // included, calls onClick.
    Column(
        modifier = ModifierHelper.rootModifier(modifier.fillMaxWidth().testTag("HelpCenterItem_$title"))
            .applyItemSemantics(title)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(vertical = Dimens.defaultPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Read once and shared by both icons and the title, so all three use theme.secondary.
            val theme = PassengerTheme.shapeDefault.current
            Icon(
                painter = painterResource(itemIcon),
                contentDescription = null,
                modifier = ModifierHelper.contentModifier(Modifier),
                tint = theme.secondary
            )

            BookingLayout(modifier = Modifier.padding(Dimens.defaultPadding))

            // weight(1f) gives the title all the width left after the icons and padded
            // BookingLayouts, which pushes the trailing icon to the row's end.
            TypographyPresets.compactTypography.bodyText.let { style ->
                Text(
                    text = title,
                    modifier = ModifierHelper.contentModifier(Modifier).weight(1f),
                    color = theme.secondary,
                    textAlign = TextAlign.Start,
                    style = style
                )
            }

            BookingLayout(modifier = Modifier.padding(Dimens.defaultPadding))

            Icon(
                painter = painterResource(2131165491),
                contentDescription = null,
                modifier = ModifierHelper.contentModifier(Modifier),
                tint = theme.secondary
            )
        }
        Divider()
    }
}

/**
 * The ViewModel comes from viewModel(), so it belongs to the current ViewModelStoreOwner rather
 * than to this composition, and its init loader runs only when the instance is first created.
 */
@Composable
fun HelpCenterDialog(
    setShowDialog: (Boolean) -> Unit
) {
    val viewModel = viewModel<HelpCenterViewModel>()
    // collectAsState starts from the flow's current value and recomposes the dialog on each new
    // uiState value.
    val state by viewModel.uiState.collectAsState()

    DialogScaffold(
        onDismissRequest = setShowDialog,
        padding = PaddingValues(
            start = Dimens.defaultPadding,
            end = Dimens.defaultPadding,
            bottom = Dimens.dialogBottomPadding
        )
    ) {
        HelpCenterContent(
            loadingState = state.loadingState,
            phoneNumberVisible = state.phoneAvailable,
            emailVisible = state.emailAvailable,
            onBackClick = { setShowDialog(false) },
            onPhoneClick = { viewModel.onPhoneClick() },
            onEmailClick = { viewModel.onEmailClick() }
        )
    }
}

@Composable
fun HelpCenterContent(
    loadingState: LoadingState,
    phoneNumberVisible: Boolean,
    emailVisible: Boolean,
    onBackClick: () -> Unit,
    onPhoneClick: () -> Unit,
    onEmailClick: () -> Unit
) {
    // Each SheetHeader flag is tied to one LoadingState: showdraghandle to Error, enabled to
    // Loaded and selected to Loading, so during Loading only selected is true.
    SheetHeader(
        showdraghandle = loadingState == LoadingState.Error,
        enabled = loadingState == LoadingState.Loaded,
        selected = loadingState == LoadingState.Loading,
        toolbar = ToolbarModel(
            title = stringResource(2131952164),
            toolbarNavigationIconModel = IconModel(
                resourceId = 2131165463,
                contentDescription = stringResource(2131951693),
                onClick = onBackClick
            )
        ),
        paddingStart = 0.dp,
        paddingTop = 0.dp,
        badge = {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.Start
            ) {
                Divider()
                // Phone always comes before e-mail. When both flags are false, only the top
                // divider is drawn, as when the loader ends in Loaded with no usable contact.
                if (phoneNumberVisible) {
                    HelpCenterItem(
                        itemIcon = 2131165476,
                        title = stringResource(2131952014),
                        onClick = onPhoneClick
                    )
                }
                if (emailVisible) {
                    HelpCenterItem(
                        itemIcon = 2131165517,
                        title = stringResource(2131952015),
                        onClick = onEmailClick
                    )
                }
            }
        }
    )
}
