/*
 * Stand-in for Jetpack Compose material's checkbox colours (DefaultCheckboxColors) under the short
 * name `app.ui.pager.SdkUtils.resolveDefaultColors` makes them by: the checkmark, box and border
 * colours, checked, unchecked and disabled, as packed colours in the constructor's order.
 */
package material

class ButtonColors(
    val checkedCheckmarkColor: Long,
    val uncheckedCheckmarkColor: Long,
    val checkedBoxColor: Long,
    val uncheckedBoxColor: Long,
    val disabledCheckedBoxColor: Long,
    val disabledUncheckedBoxColor: Long,
    val disabledIndeterminateBoxColor: Long,
    val checkedBorderColor: Long,
    val uncheckedBorderColor: Long,
    val disabledBorderColor: Long,
    val disabledIndeterminateBorderColor: Long,
)
