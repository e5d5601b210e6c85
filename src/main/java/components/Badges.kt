package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.theme.PassengerTheme

/** A round badge of [size] holding [content] at its centre. */
@Composable
fun BadgeContainer(size: Dp, content: @Composable () -> Unit) {
    Box(modifier = Modifier.size(size), contentAlignment = Alignment.Center) {
        content()
    }
}

/** The number a badge counts. */
@Composable
fun BadgeCount(count: Int) {
    Text(text = count.toString(), color = PassengerTheme.colors.textPrimary, style = PassengerTheme.typography.bold.body)
}
