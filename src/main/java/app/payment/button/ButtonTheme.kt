/*
 * Button themes, each holding the Int that PayButtonContent passes to
 * ButtonOptions.setButtonTheme.
 */
package app.payment.button

public enum class ButtonTheme(
    public val value: Int) {
    Dark(1),
    Light(2)
}
