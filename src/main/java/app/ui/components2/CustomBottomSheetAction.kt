/*
 * Holds the label, primary flag and optional callback of one bottom-sheet button.
 */
package app.ui.components2

data class CustomBottomSheetAction(
    val buttonText: String,
    val primaryAction: Boolean,
    val action: (() -> Unit)?
)
