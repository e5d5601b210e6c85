package app.payment.compose

/** Which of the two mandate buttons [MandateButton] draws: the filled primary one, or a text button. */
internal enum class ButtonStyle { PrimaryButton, TextButton }
