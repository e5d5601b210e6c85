package app.theme

import androidx.compose.ui.graphics.Color

/** The booking map's route line, in the light palette's primary blue. */
val RouteColor = Color(0xFF1A4C8BL)

/** The thin line that runs along the route, light against it. */
val RouteTraceColor = Color(0xFFD6E3FFL)
