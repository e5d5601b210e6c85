/*
 * Draws a full-screen web page frame: a spacer, a toolbar whose navigation icon calls onBack, an
 * optional loading indicator and an optional badge. WebScreen observes the view model's LiveData
 * and passes plain values to WebScreenContent, which holds no state of its own.
 */
package web

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.booking.domain.BookingLayout
import app.coupon.model.ToolbarModel
import app.theme.Dimens
import app.ui.components2.LoadingColumn
import app.ui.components2.Toolbar
import badge.BadgeState
import badge.Content
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState

/**
 * 웹 화면
 */
@Composable
fun WebScreen(
    viewModel: WebViewModel,
    badgeState: BadgeState?,
    onBack: () -> Unit
) {
    // Loading comes from stateError and reads as false until a value is posted.
    val isLoading = viewModel.stateError.observeAsState(false)
    val state = viewModel.state.observeAsState(ToolbarModel())
    WebScreenContent(isLoading.value, state.value, badgeState, onBack)
}

/**
 * 웹 화면
 */
@Composable
fun WebScreenContent(
    isLoading: Boolean,
    state: ToolbarModel,
    badgeState: BadgeState?,
    onBack: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BookingLayout(Modifier.height(Dimens.Dimen16Second))
        Toolbar(
            state.copy(toolbarNavigationIconModel = state.toolbarNavigationIconModel?.copy(onClick = onBack)),
            0f, 0f, 0f, currentComposer, 0, 14
        )
        if (isLoading) {
            LoadingColumn(
                modifier = Modifier
                    .padding(vertical = Dimens.Dimen32Fourth)
                    .align(Alignment.CenterHorizontally)
            )
        }

        // Drawn last, below the rest, and only when a badge state is given.
        badgeState?.Content()
    }
}
