/*
 * Calls receiver's method picked by kind: 0 onStop, 1 confirmDelete, others onAttach; receiver
 * must be of the matching type.
 */
package app.tips.settip

import app.favourite.select.FavouriteEditView
import app.navigation2.HomeScreen

class ActionReference(val kind: Int, val receiver: Any) : Function0<Unit> {
  override operator fun invoke() {
    when (kind) {
      0 -> (receiver as SetTipViewModel).onStop()
      1 -> (receiver as FavouriteEditView).confirmDelete()
      else -> (receiver as HomeScreen).onAttach()
    }
  }
}
