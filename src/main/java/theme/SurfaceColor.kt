package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.PassengerTheme

/** The theme's surface colour (the booking sheet's route card draws its chip on it). */
@Composable
fun surfaceColor(): Color = PassengerTheme.passengerColor.surface
