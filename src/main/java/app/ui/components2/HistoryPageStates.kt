package app.ui.components2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import app.theme.PassengerTheme

/** A history page that failed to load: the compiled-form TitleWithSubtitleWithDefaults, its picture, title and subtitle. */
@Composable
fun TitleSubtitle(modifier: Modifier) = TitleWithSubtitleWithDefaults(modifier, currentComposer, 0, 0)

/** A picture over its message, centred: a history page's state. */
@Composable
fun PainterLabel(modifier: Modifier, painter: Painter, text: String) {
    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painter, contentDescription = null)
        Text(text = text, color = PassengerTheme.colors.textSecondary, textAlign = TextAlign.Center)
    }
}
