/*
 * Generic cell whose onClick receives the selection value of type T.
 */
package app.coupon.cell

import ui.offer.Selectable

data class SelectableCellModel<T>(val selection: T,
                                  val text: String,
                                  val onClick: (T) -> Unit,
                                  override val isSelected: Boolean) : Selectable
