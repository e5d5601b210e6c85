package composables

import labels.ItemLabel

/** An entry a dropdown offers: its label, icon and whether it can be picked. */
interface DropdownItem {
  val label: ItemLabel
  val icon: Int
  val enabled: Boolean
}
