package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The tint of a list row's leading icon: the palette's icon colour. */
@Composable
fun iconTint(): Color = PassengerTheme.colors.icon
