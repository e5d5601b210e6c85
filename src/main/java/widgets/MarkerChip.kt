package widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The chip at the start of a map marker's bubble, around its content (used by MarkerContentKt). */
@Composable
fun drawChipContainer(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier, contentAlignment = Alignment.Center) {
        content()
    }
}

/** An ETA chip's value: the minutes. */
@Composable
fun drawEtaValue(eta: Int) {
    Text(text = eta.toString())
}
