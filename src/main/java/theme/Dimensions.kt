package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme.Dimens

/** The spacing and icon sizes the components read, on the app's dimension scale. */
val paddingSmall: Dp = Dimens.paddingSmall
val paddingDefault: Dp = Dimens.Dimen16
val iconSize: Dp = Dimens.LargeIconSize
val iconSizeLarge: Dp = Dimens.Dimen48
val circleSize: Dp = Dimens.Dimen48

/** The typography's roles are text styles already; a role reads as its own style. */
fun TextStyle.toTextStyle(): TextStyle = this

/** The height of a screen's top bar (the chat's). */
val topBarHeight: Dp = Dimens.Dimen56
