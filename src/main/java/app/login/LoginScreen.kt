/*
 * Draws the login screen: LoginScreen reads the view model's error flag and error message as
 * Compose state, starting at false and an empty string until the LiveData emit, and passes both to
 * LoginLayout. LoginLayout fills the screen with the primary color and pins a logo block to the
 * top. The block shows a centered caption under the logo only while the error flag is true, so a
 * posted message stays hidden until then.
 */
package app.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.AppTheme
import app.theme.ColorConstants.primaryColor as backgroundColor
import app.theme.ThemeColors.hasEnoughContrast as hasContrast
import app.theme.ThemeColors.isLightColor
import com.belronex.passengerapp.R

@Composable
fun LoginScreen(viewModel: LoginViewModel) {
    // Recomposes whenever the view model posts a new flag, and the initial false keeps the caption
    // hidden on the first frame.
    val showError: Boolean by viewModel.stateError.observeAsState(initial = false)
    val message: String by viewModel.errorMessage.observeAsState(initial = "")
    LoginLayout(message, showError)
}

@Composable
fun LoginLayout(message: String, showError: Boolean) {
    // Fills both width and height so the primary color covers the whole screen behind the logo.
    ConstraintLayout(modifier = Modifier.fillMaxWidth().fillMaxHeight().background(backgroundColor())) {
        val logo = createRef()
        LogoWithCaption(
            modifier = Modifier
                .constrainAs(logo) {
                    // Only the top edge is constrained; horizontal centering comes from the Column
                    // filling the width with centered children.
                    top.linkTo(parent.top)
                },
            caption = if (showError) message else null
        )
    }
}

@Composable
fun LogoWithCaption(modifier: Modifier, caption: String?) {
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(R.drawable.toolbar_default_evolved_logo), contentDescription = "", alignment = Alignment.Center)
        caption?.let {
            val style = AppTheme.typography.body
            // The background used for the contrast check is built from the same primary color
            // value that isLightColor reads below.
            val background = Color(backgroundColor().toArgb())
            // Falls back to black or white text when the theme color does not contrast with the background.
            val textColor = if (hasContrast(background, MaterialTheme.colors.e)) {
                MaterialTheme.colors.e
            } else {
                // For example, a light primary color gives black text and a dark one gives white.
                if (isLightColor(backgroundColor().toArgb())) Color.Black else Color.White
            }
            // The caption wraps to at most two lines and cuts longer text with an ellipsis.
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = textColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = style
            )
        }
    }
}
