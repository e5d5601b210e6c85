/*
 * Shows the call options of HomeViewModel as a title followed by up to two clickable cells. The
 * support cell is the one initSupport posts to cellModelState, and the driver cell is the one
 * initDriver posts to bannerState.
 */
package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.coupon.cell.CellModel
import app.ui.components2.ClickableCell
import app.ui.components2.SimpleCell
import app.theme.AppTheme
import app.theme.Dimens

@Composable
fun ElnoViaCallScreen(viewModel: HomeViewModel) {

    // observeAsState starts at null, so each cell stays hidden until its init function posts a
    // model, and disappears again when null is posted.
    val cell = viewModel.cellModelState.observeAsState().value

    val banner = viewModel.bannerState.observeAsState().value

    CallStatusBanners(cell, banner)

}


@Composable
private fun CallStatusBanners(
    cell: CellModel?,
    banner: CellModel?
) {
    Column(modifier = Modifier.padding(top = Dimens.spacing, bottom = Dimens.sectionSpacing)) {
        Text(
            text = stringResource(2131951743),
            modifier = Modifier.padding(start = Dimens.spacing, end = Dimens.spacing, bottom = Dimens.sectionSpacing),
            color = AppTheme.colors.titleText,
            style = AppTheme.typography.sectionTitle
        )

        // Each cell uses its model's onClick, which is callSupport for this cell and callDriver
        // for the next.
        if (cell != null) {
            ClickableCell(
                modifier = Modifier.padding(horizontal = Dimens.spacing),
                content = { SimpleCell(cellModel = cell) },
                onClick = cell.onClick
            )
        }

        // The driver cell is listed below the support cell.
        if (banner != null) {
            ClickableCell(
                modifier = Modifier.padding(horizontal = Dimens.spacing),
                content = { SimpleCell(cellModel = banner) },
                onClick = banner.onClick
            )
        }
    }
}
