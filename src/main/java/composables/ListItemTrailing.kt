package composables

import labels.ItemLabel
import labels.ListState

/**
 * Trailing content of a list item: several icons, a dropdown, or a single trailing element.
 */
sealed class ListItemTrailing {

  /**
   * Static icons and animated icons are kept in separate lists, so each can be drawn on its own.
   */
  data class MultiTrailing(
    /** List of trailing icons or actions. */
    val staticIcons: List<Trailing>,
    /** Animated icons for trailing content. */
    val animatedIcons: List<Trailing>,
  ): ListItemTrailing()

  /**
   * The currentItem is a separate property from items, so it is not checked to be one of the
   * listed entries.
   */
  data class Dropdown(
    val title: ListState,
    val hide: Boolean,
    val currentItem: Item,
    /** Dropdown menu items. */
    val items: ArrayList<Item>,
  ): ListItemTrailing() {

    /**
     * The id is a String, so items can be told apart by id even when their label or icon is
     * shared.
     */
    data class Item(
      val id: String,
      override val label: ItemLabel,
      override val icon: Int,
      override val enabled: Boolean,
    ): DropdownItem
  }

  /**
   * Represents a trailing UI element in a list item (e.g., action icon or button).
   *
   * @property idRes Resource identifier for the trailing icon or image.
   * @property contentDescription Optional description for accessibility.
   * @property isTintable Whether the icon should respect applied tint.
   * @property onClick Optional click handler for the trailing item.
   */
  data class Trailing(
    val idRes: Int,
    val contentDescription: Int? = null,
    val isTintable: Boolean = true,
    val onClick: (() -> Unit)? = null,
  ): ListItemTrailing()
}
