package app.payment.button

/**
 * The Google Pay button's type, passed to ButtonOptions as its value. No file names its values:
 * nothing shows the button.
 */
public enum class ButtonType(
    public val value: Int)
