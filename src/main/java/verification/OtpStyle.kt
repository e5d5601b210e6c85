package verification

import app.theme.PassengerTheme

/** The one-time code's digit style, as `VerificationScreenContent` reads it from the theme. */
val PassengerTheme.otpStyle: U0.G_2 get() = U0.G_2.Default
