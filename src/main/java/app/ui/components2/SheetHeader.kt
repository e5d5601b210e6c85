/*
 * Builds the header of a sheet: a coloured column holding a top spacer, the toolbar, another
 * spacer and then at most one extra element. The optional checked colour is used both as the
 * column background and as the toolbar's colour. It falls back to the theme background only for
 * the column. The flags are tested in order, so the drag-handle flag wins over selected, which
 * wins over enabled. With all three false, nothing follows the toolbar.
 */
package app.ui.components2

import app.coupon.model.ToolbarModel
import app.theme.Dimens
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SheetHeader(
    modifier: Modifier = Modifier,
    showdraghandle: Boolean,
    enabled: Boolean,
    selected: Boolean,
    toolbar: ToolbarModel,
    checked: Color? = null,
    paddingStart: Dp = Dimens.sheetSpacing,
    paddingTop: Dp = Dimens.toolbarPadding,
    paddingEnd: Dp = Dimens.sheetTopSpacing,
    badge: @Composable () -> Unit,
) {
    // @formatter:off
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
            .background(checked ?: MaterialTheme.colors.background)
            .then(modifier)
    ) {
        // @formatter:on
        Spacer(Modifier.height(paddingEnd))
        // copy gives the toolbar the checked colour, including null, without altering the caller's
        // model.
        val b = toolbar.copy(color = checked)
        Toolbar(b, 0f, paddingStart.value, paddingTop.value, currentComposer, 0, 0)
        Spacer(Modifier.height(Dimens.sheetSpacing))
        // Example: showdraghandle false, selected true and enabled true shows only the loading
        // status, never the badge.
        if (showdraghandle) TitleWithSubtitleWithDefaults(
            Modifier
                .padding(vertical = dimensionResource(2131100474))
                .align(Alignment.CenterHorizontally),
            currentComposer, 0, 0
        )
        else if (selected) SheetStatusView(Modifier.align(Alignment.CenterHorizontally))
        else if (enabled) badge()
    }
}

/** The status a sheet header shows in place of its content while it refreshes: the loading indicator. */
@Composable
fun SheetStatusView(modifier: Modifier) = LoadingBox(modifier)
