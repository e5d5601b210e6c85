package app.ui.mapping

/**
 * Click on a dropdown menu item: hands the item's text to the menu's handler. The dropdown passes
 * kind 2, the one case its caller names.
 */
class ItemClickAction(private val kind: Int, private val onItemClick: (String) -> Unit, private val item: String) : () -> Unit {
    override fun invoke() = onItemClick(item)
}
