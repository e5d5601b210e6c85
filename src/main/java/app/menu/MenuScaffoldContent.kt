package app.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.coupon.model.ToolbarAttrs
import app.coupon.cell.ToolbarNavItem

// Scaffold content of the menu screen, driven by the current screen state.
@OptIn(ExperimentalComposeUiApi::class)
internal fun MenuScaffoldContent(
    viewModel: MenuViewModel,
    userState: State<MenuScreenState>,
): @Composable E.v_2.() -> Unit = {
    val modifier = Modifier.semantics { testTagsAsResourceId = true }

    val menuScreenState = userState.value

    val toolbarAttrs = ToolbarAttrs(
        title = menuScreenState.userName,
        subtitle = stringResource(2131952168),
        navRightItem = ToolbarNavItem(
            iconId = 2131165463,
            contentDescription = stringResource(2131951693),
            onActionClick = {
                viewModel.onUserProfileItemClick()
            },
        ),
    )

    MenuScreen(
        modifier = modifier,
        toolbarAttrs = toolbarAttrs,
        onUserProfileItemClick = viewModel::onUserProfileItemClick,
        menuItems = menuScreenState.menuItems,
        isLiveLocationSharingBottomSheetVisible = menuScreenState.isLiveLocationSharingBottomSheetVisible,
        setLiveLocationSharingVisibility = { visible ->
            viewModel.setLiveLocationSharingVisibility(visible)
        },
        isHelpCenterVisible = menuScreenState.isHelpCenterVisible,
        setHelpCenterVisibility = { visible ->
            viewModel.setHelpCenterVisibility(visible)
        },
    )
}
