package app.payment.button

/**
 * The Google Pay button's type, passed to ButtonOptions as its value. No file names its values:
 * the button is shown by nothing in the first commit.
 */
public enum class ButtonType(
    public val value: Int)
