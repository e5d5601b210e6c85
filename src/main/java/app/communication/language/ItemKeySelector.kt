package app.communication.language

import app.coupon.cell.SelectableCellModel

// Content type of a list row: looks the item up and reports no specific type.
class ItemKeySelector(
    val list: List<SelectableCellModel<CommunicationLanguageItemModel>>
) : (Int) -> Any? {

    /**
     * Indexing still throws when the index is out of range; returning null puts every row in one
     * content type.
     */
    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }
}
