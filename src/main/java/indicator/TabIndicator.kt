package indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The bar under a tab, in [color] (transparent under the tabs not selected), holding [content]. */
@Composable
fun TabIndicator(color: Color, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxWidth().height(2.dp).background(color)) {
        content()
    }
}
