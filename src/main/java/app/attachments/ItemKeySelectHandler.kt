package app.attachments

/**
 * The click on one entry of the dialog menu ([PagedLazyColumnBody]): tells [onItemClick] the
 * entry's key, then closes the menu ([onAction]). Written from its caller.
 */
internal class ItemKeySelectHandler(
    private val onItemClick: (String) -> Unit,
    private val item: DialogMenuDetail,
    private val onAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onItemClick(item.key)
        onAction()
    }
}
