package theme

import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.PassengerTheme

/** The app's theme as a composition local, for the compiled-form readers that consume it: PassengerTheme. */
val LocalAppTheme = staticCompositionLocalOf { PassengerTheme }
