package app.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.coupon.model.ToolbarModel
import app.coupon.cell.IconModel

// Scaffold content of the menu screen, driven by the current screen state.
@OptIn(ExperimentalComposeUiApi::class)
internal fun MenuScaffoldContent(
    viewModel: MenuViewModel,
    userState: State<MenuScreenState>,
): @Composable E.v_2.() -> Unit = {
    val modifier = Modifier.semantics { testTagsAsResourceId = true }

    val menuScreenState = userState.value

    // The profile icon on the toolbar opens the profile screen.
    val toolbarModel = ToolbarModel(
        title = menuScreenState.userName,
        subtitle = stringResource(2131952168),
        toolbarNavigationIconModel = IconModel(
            resourceId = 2131165463,
            contentDescription = stringResource(2131951693),
            onClick = LogoutAction(viewModel),
        ),
    )

    MenuScreenContent2(
        modifier = modifier,
        toolbarData = toolbarModel,
        onBackClick = LogoutAction(viewModel),
        items = menuScreenState.menuItems,
        showHelpCenter = menuScreenState.isHelpCenterVisible,
        onHelpCenterDismiss = SheetVisibilityUpdater(viewModel),
        showShareLiveLocation = menuScreenState.isLiveLocationSharingBottomSheetVisible,
        onShareLiveLocationDismiss = DrawerOpenUpdater(viewModel),
    )
}
