package screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.components2.LoadingBox
import app.coupon.model.ToolbarModel
import app.ui.components2.Toolbar

/**
 * The history screen under its toolbar: the loading indicator while the tabs load, else [content].
 * The toolbar draws its title in its own colours, so [topBarTextColor] is not read.
 */
@Composable
fun HistoryScreenHeader(
    isLoading: Boolean,
    isEmpty: Boolean,
    hasError: Boolean,
    toolbarModel: ToolbarModel,
    topBarTextColor: Color,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        Toolbar(toolbarModel, 0f, 0f, 0f, currentComposer, 0, 14)
        if (isLoading) LoadingBox() else content()
    }
}
