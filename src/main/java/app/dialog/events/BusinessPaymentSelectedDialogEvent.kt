package app.dialog.events

import app.R
import app.addresssearch.FavouriteTypeSelectedReference
import app.favourites.edit.Navigator
import app.screens.caltarix.ViewModelCallbackRef

/**
 * Extends DialogEventBase, not BaseDialogEvent, with left and right button text. Its three
 * callback types are imported from other features, and the body reuses the cancel dialog's
 * affirmative string.
 */
internal data class BusinessPaymentSelectedDialogEvent(
  override val positiveAction: FavouriteTypeSelectedReference,
  override val negativeAction: Navigator,
  override val onCancel: ViewModelCallbackRef
) : DialogEventBase(
  titleRes = R.string.payment_type_selected_dialog_title,
  bodyRes = R.string.default_cancel_dialog_affirmative,
  leftButtonTextRes = R.string.payment_type_selected_dialog_cancel,
  rightButtonTextRes = R.string.payment_type_selected_dialog_ok
)
