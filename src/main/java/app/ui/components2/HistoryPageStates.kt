package app.ui.components2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import app.theme.PassengerTheme

/** A history page with nothing in it: its caller hands it no text, so it only takes the space. */
@Composable
fun TitleSubtitle(modifier: Modifier) {
    Column(modifier) {}
}

/** A picture over its message, centred: a history page's state. */
@Composable
fun PainterLabel(modifier: Modifier, painter: Painter, text: String) {
    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painter, contentDescription = null)
        Text(text = text, color = PassengerTheme.colors.textSecondary, textAlign = TextAlign.Center)
    }
}
