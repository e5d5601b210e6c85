package app.ui.components

import model.ScreenItem

/**
 * The item screen's state that its blocks are handed (LargeContent, StateContent, ListBuilder,
 * StatusSelector): the items in list order and the one selected, if any.
 */
class SearchAddressViewModel(
    @JvmField val items: List<ScreenItem.Item> = emptyList(),
    @JvmField val selectedItem: ScreenItem.Item? = null,
)
