package app.ui.compose3

import androidx.compose.ui.unit.Dp
import app.theme.Dimens

/**
 * The height of a tappable list row (ItemList's ItemView): no file gives it, so it is the app's
 * minimum height for a control that takes a tap.
 */
val itemHeight: Dp get() = Dimens.buttonMinHeight
