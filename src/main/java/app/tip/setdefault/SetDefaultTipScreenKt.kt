/*
 * Shows a sheet for choosing a default tip, driven entirely by a view model's LiveData streams.
 * SetDefaultTipScreen turns each stream into a plain value with observeAsState, so every emission
 * recomposes the tree, and hands the values to SetDefaultTipContent, which keeps no state of its
 * own. The content stacks a section header, a grid of tip tiles and a primary button inside the
 * sheet header's slot. Each tile takes its label, selection, enabled flag and click from its own
 * TipOptionsItemModel, so a tap only changes what is drawn once the view model emits a new list.
 */
package app.tip.setdefault

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.booking.model.TipOptionsItemModel
import app.coupon.cell.HeaderCellModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.theme.Dimens
import app.theme.PassengerTheme
import app.tips.settip.SetDefaultTipMenuViewModel
import app.ui.components2.HeaderCell
import app.ui.components2.PrimaryButton
import androidx.lifecycle.map
import app.ui.components2.SheetHeader

/**
 * SetDefaultTipScreen composable
 *
 * Observes the SetDefaultTipMenuViewModel state (tipMenuVisible, loading, submitting,
 * tipMenuToolbar, tipOptions, primaryTipOption) and passes it to SetDefaultTipContent.
 */
@Composable
fun SetDefaultTipScreen(viewModel: SetDefaultTipMenuViewModel,) {
    // Until stateSuccess first emits, the sheet header is passed enabled = false.
    val tipMenuVisible by viewModel.stateSuccess.observeAsState(false)
    val loading by viewModel.loadingState.observeAsState(false)
    // The busy flag comes from the same tipMenuState that feeds the primary button, so it follows
    // that button model's isLoading.
    val submitting by viewModel.tipMenuState.map { it.isLoading }.observeAsState(false)
    val tipMenuToolbar by viewModel.dialogState.observeAsState(ToolbarModel())
    val tipOptions by viewModel.tipOptionsLiveData.observeAsState(arrayListOf())
    // Before the first emission the button shows an empty label and a no-op click; remember keeps
    // that lambda the same object across recompositions.
    val primaryTipOption by viewModel.tipMenuState.observeAsState(
        PrimaryButtonModel("", onClick = remember { {} }),
    )

    // All six values are passed straight through without change.
    SetDefaultTipContent(
        tipMenuVisible = tipMenuVisible,
        loading = loading,
        submitting = submitting,
        tipMenuToolbar = tipMenuToolbar,
        tipOptions = tipOptions,
        primaryTipOption = primaryTipOption,

    )
}

/**
 * SetDefaultTipContent composable
 *
 * Shows the sheet with a section header, the tip option grid and the primary button.
 */
@Composable
fun SetDefaultTipContent(
    tipMenuVisible: Boolean,
    loading: Boolean,
    submitting: Boolean,
    tipMenuToolbar: ToolbarModel,
    tipOptions: List<TipOptionsItemModel>,
    primaryTipOption: PrimaryButtonModel,

    ) {
    // The header's first flag is its error view, its third its loading view: the menu has no error state.
    SheetHeader(
        showdraghandle = false,
        enabled = tipMenuVisible,
        selected = loading || submitting,
        toolbar = tipMenuToolbar,
        badge = {
            Column(modifier = Modifier.padding(horizontal = Dimens.SheetHorizontalPadding)) {
                // The inner Column is the ColumnScope that makes the grid's weight modifier
                // available.
                Column {
                    SectionHeader(
                        HeaderCellModel(
                            column1 = stringResource(id = R.string.common_tipping_option),
                            null,
                        ),
                    )

                    // The two 16-step spacers give equal gaps above and below the grid.
                    Spacer(modifier = Modifier.height(Dimens.Dimen16Second))

                    // Column measures the header, spacers and button first, then gives the grid
                    // whatever height is left, which keeps the button below the grid.
                    TipOptionList(modifier = Modifier.weight(1f), tipOptions = tipOptions)

                    Spacer(modifier = Modifier.height(Dimens.Dimen16Second))

                    // The bottom padding keeps the button off the sheet's bottom edge.
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = Dimens.Dimen32Fourth),
                        model = primaryTipOption,
                    )
                }
            }
        },
    )
}

/**
 * SectionHeader composable
 *
 * Shows a header cell followed by a divider.
 */
@Composable
fun SectionHeader(item: HeaderCellModel) {
    Column {
        HeaderCell(model = item, color = PassengerTheme.colors.headerBackground, 0.dp)
        // The divider uses the same outline color as the border of an unselected tile.
        Divider(color = PassengerTheme.colors.outline)
    }
}

/**
 * TipOptionList composable
 *
 * Shows the tip options in a non-scrollable grid.
 */
@Composable
fun TipOptionList(modifier: Modifier, tipOptions: List<TipOptionsItemModel>) {
    // Adaptive fits as many columns as the width allows and shares the width evenly among them;
    // for example, a 328dp width with a 72dp minimum gives (328+8)/(72+8) = 4 columns of
    // (328-3×8)/4 = 76dp. Because userScrollEnabled is false, user gestures never scroll the grid,
    // so it shows what fits in its weighted height.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(Dimens.TipOptionMinSize),
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        userScrollEnabled = false,
    ) {
        // With no key given, each tile is identified by its position in the list.
        items(tipOptions) { item ->
            TipOptionItem(
                modifier = Modifier,
                item = item,
            )
        }
    }
}

/**
 * TipOptionItem composable
 *
 * Shows a square tip option button; a selected option gets a check icon in its top end corner.
 * The passed modifier is not applied.
 */
@Composable
fun TipOptionItem(modifier: Modifier, item: TipOptionsItemModel) {
    // aspectRatio(1f) makes each tile a square that is as tall as its column is wide.
    Box(modifier = Modifier.aspectRatio(1f)) {
        // All three elevations are zero, so the tiles draw flat and the border is the only
        // outline.
        Button(
            modifier = Modifier.fillMaxSize(),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (item.isSelected) PassengerTheme.colors.accent
                else PassengerTheme.colors.tileBackground,
            ),
            shape = RoundedCornerShape(Dimens.Dimen16First),
            border = BorderStroke(
                1.dp,
                if (item.isSelected) PassengerTheme.colors.accent else PassengerTheme.colors.outline,
            ),
            onClick = { item.onClick?.invoke() },
            enabled = item.isEnabled,
        ) {
            // The label is used as given, with no formatting.
            Text(text = item.amountLabel)
        }

        // The icon comes after the Button in the Box, so it is drawn on top, and its onAccent tint
        // is set against the accent fill of a selected tile.
        if (item.isSelected)
            Icon(
                painter = painterResource(id = R.drawable.base_check_24),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = Dimens.Dimen12, end = Dimens.Dimen12)
                    .align(Alignment.TopEnd),
                tint = PassengerTheme.colors.onAccent,
            )
    }

}
