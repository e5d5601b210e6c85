package app.ui.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.coupon.model.ToolbarModel
import app.ui.components2.Toolbar

/**
 * A screen under its toolbar, on the given background. The toolbar is hidden while the screen is
 * expanded; [allSelected] and [enabled] belong to a selection mode that its callers do not set.
 */
@Composable
fun AppToolbarScaffold(
    expanded: Boolean,
    allSelected: Boolean,
    enabled: Boolean,
    toolbarModel: ToolbarModel,
    backgroundColor: Color,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
        if (!expanded) {
            Toolbar(toolbarModel, 0f, 0f, 0f, currentComposer, 0, 14)
        }
        content()
    }
}
