package theme

import androidx.compose.ui.text.font.FontFamily

/** The font family of the app's text: the platform's, as the app's type scale (PassengerAppTypography) names none. */
val appFontFamily: FontFamily = FontFamily.Default
