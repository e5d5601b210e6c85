/*
 * Builds a drawer menu. MenuScreen wraps caller content in a Scaffold whose drawer holds the menu,
 * and the other composables lay out the menu's rows, header and dialogs. The view model's
 * uiState.isMenuOpen decides whether the menu is open, and two effects keep the drawer and that
 * flag in step in both directions. MenuScreenContent2 draws a toolbar, a divider and a scrolling
 * list of FormState rows, then adds the help-center and live-location dialogs when their flags are
 * set. Hidden rows are skipped, and disabled rows get no click handler.
 */
package app.menu

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.DrawerValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import app.coupon.cell.IconModel
import app.coupon.model.BadgeModel
import app.coupon.model.ToolbarModel
import app.theme.Dimens
import app.theme.PassengerTheme
import app.helpcenter.HelpCenterDialog
import app.ui.livelocation.ShareLiveLocationDialogScreen
import app.ui.components2.TableCell
import app.ui.components2.IconCell
import app.menu.model.FormState
import app.R
import androidx.compose.runtime.currentComposer
import app.ui.components2.InfoCardLayout
import app.ui.components2.ToolbarContent

@Composable
fun MenuScreenContent2(
    modifier: Modifier,
    toolbarData: ToolbarModel,
    onBackClick: () -> Unit,
    items: List<FormState>,
    showHelpCenter: Boolean,
    onHelpCenterDismiss: (Boolean) -> Unit,

    showShareLiveLocation: Boolean,
    onShareLiveLocationDismiss: (Boolean) -> Unit,

    ) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Spacer(modifier = Modifier.height(Dimens.Dimen24Fifth))
        Spacer(modifier = Modifier.height(Dimens.Dimen16Second))

        ToolbarContent(toolbarData, onBackClick, currentComposer, 0)

        Spacer(modifier = Modifier.height(dimensionResource(id = 2131100473)))

        Divider(modifier = Modifier.padding(horizontal = Dimens.Dimen24Alias),
            color = PassengerTheme.colors.tertiary)
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_18)))
        // Only this inner column scrolls, so the toolbar and divider above it stay fixed while the
        // list moves; the 100.dp bottom padding leaves room below the last item.
        Column( modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = 100.dp))
        {
            // Each item gets the same horizontal inset as the divider; MenuItemRow decides whether
            // the item is drawn at all.
            items.forEach{ item ->
                MenuItemRow(modifier = Modifier.padding(horizontal = Dimens.Dimen24Alias),item)
            }
        }
    }
    // The dialogs are emitted after the Column, not inside its layout, and each passes its Boolean
    // result to the matching dismiss callback.
    if (showHelpCenter) {
        HelpCenterDialog { onHelpCenterDismiss(it) }
    }
    if (showShareLiveLocation) {
        ShareLiveLocationDialogScreen { onShareLiveLocationDismiss(it) }
    }
}

@Composable
fun MenuItemRow
    (modifier: Modifier,item: FormState) {

    // Invisible items emit nothing, so they take no space in the list.
    if (item.isVisible){
        // Disabled items are still shown but pass a null onClick, so the cell gets no click
        // action.
        TableCell(
            modifier = modifier,
            startContent = menuItemContent(item),
            middleContent = {
                MenuItemContent(item, it)
            },
            verticalPadding = Dimens.Dimen5,
            onClick = if (item.isEnabled) item.onClick else null
        )
    }
}

@Composable
fun MenuHeader(
    modifier: Modifier,
    passengerInfo: IconModel,
    missingData: BadgeModel
) {
    // Shows the passenger icon at Dimens.Dimen32Compact size inside a card that carries the
    // missing-data badge; the icon's semantics are cleared so accessibility services skip it.
    InfoCardLayout(
        modifier = modifier,
        contentModifier = Modifier.padding(
            top = Dimens.Dimen9,
            end = Dimens.Dimen9,
            bottom = Dimens.Dimen9
        ),
        color = PassengerTheme.colors.outlineVariant,
        model = missingData,
        animate = false,
        content = {
            IconCell(
                icon = passengerInfo.copy(size = Dimens.Dimen32Compact),
                modifier = Modifier.clearAndSetSemantics { },
                color = PassengerTheme.colors.secondary
            )
        }
    )
}

@Composable
fun MenuScreen(
    viewModel: MenuViewModel,
    content: @Composable () -> Unit
) {


    // collectAsState recomposes MenuScreen whenever uiState emits, and menuStateOpen then serves
    // as the key that restarts the sync effect below.
    val uiState = viewModel.uiState.collectAsState()

    val menuStateOpen = uiState.value.isMenuOpen

    // Drawer gestures are only enabled while the menu is open
    val drawerGesturesEnabled = remember { mutableStateOf(false) }


    val scaffoldState = rememberScaffoldState()

    // Half-transparent black dims the content behind an open drawer.
    val scrimAlpha = Color.Black.copy(alpha = 0.5f)
    // Widths of 600dp or more count as wide. For example, 720 gives true and 411 gives false.
    val isWideScreen = LocalConfiguration.current.screenWidthDp >= 600

    // Drawer shape
    val command = if (isWideScreen) OffsetShape(0.dp) else MaterialTheme.shapes.large
    // This effect carries changes from the drawer to the state. snapshotFlow emits when isOpen
    // changes, for example after a swipe. A settled Open value calls openMenu, and any other value
    // calls clearError. Because the effect is keyed on drawerState, the collector restarts only if
    // that object changes.
    LaunchedEffect(key1 = scaffoldState.drawerState) {
        snapshotFlow { scaffoldState.drawerState.isOpen }
            .collect {
                if (
                    scaffoldState.drawerState.currentValue == DrawerValue.Open
                ) viewModel.openMenu()
                    else viewModel.clearError()
            }
    }
    // Keep drawerState in sync
    LaunchedEffect(menuStateOpen) {
        // open() and close() suspend while the drawer animates, so the gesture flag changes only
        // after the animation ends. A newer menuStateOpen value cancels this run before the flag
        // is set.
        if (!uiState.value.isMenuOpen) {
            // Open -> Closed
            scaffoldState.drawerState.close()
            drawerGesturesEnabled.value = false
        } else {
            // Closed -> Open
            scaffoldState.drawerState.open()
            drawerGesturesEnabled.value = true
        }
    }


    // MenuScaffoldContent and MenuInnerContent return composable lambdas. The body lambda receives
    // the Scaffold's padding values.
    Scaffold(
        scaffoldState = scaffoldState,
        drawerContent = MenuScaffoldContent(viewModel, uiState),
        drawerGesturesEnabled = drawerGesturesEnabled.value,
        drawerShape = command,
        drawerElevation = 16.dp,
        drawerScrimColor = scrimAlpha
    ) {
        MenuInnerContent(content)(it)
    }
}
