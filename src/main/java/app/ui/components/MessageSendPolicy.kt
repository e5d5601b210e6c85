package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The menu's shared rows that MenuButtonItemContent and MenuHeaderItemContent hand their selection
 * and click to: a button row shows a radio button, a header row is selectable as a whole.
 */
object MessageSendPolicy {
    @Composable
    fun menuButton(selected: Boolean, onClick: () -> Unit) {
        RadioButton(selected, onClick)
    }

    @Composable
    fun menuHeader(selected: Boolean, onClick: () -> Unit) {
        Box(Modifier.selectable(selected, onClick = onClick))
    }
}
