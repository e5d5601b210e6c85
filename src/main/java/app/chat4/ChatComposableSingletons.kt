/*
 * Three fixed composable lambdas for chat screen content: a full-size box centering a loading
 * indicator, a chat placeholder, and a row that renders a DialogItem. Because they are vals on an
 * object, each lambda is created once and reused.
 */
package app.chat4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import chatviews.ChatPlaceholder
import components.DialogItemRow
import dialogs.DialogItem
import app.theme.PassengerTheme
import app.ui.LoadingContent as LoadingIndicator

object ChatComposableSingletons {
  val lambda1Content: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
      LoadingIndicator()
    }
  }

  val lambda2Content: @Composable () -> Unit = {
    ChatPlaceholder()
  }

  /**
   * Styles the row with the theme's primary text color, its secondary color and bodyLarge from the
   * chat typography.
   */
  val lambda3Content: @Composable (DialogItem) -> Unit = {
    DialogItemRow(
        itemData = it,
        textColor = PassengerTheme.colors.textPrimary,
        color = PassengerTheme.colors.secondary,
        textStyle = createChatTypography().bodyLarge,
    )
  }
}
