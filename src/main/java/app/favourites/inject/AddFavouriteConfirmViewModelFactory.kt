/*
 * Subclasses ConfirmFavouriteViewModel and forwards the application, the create-favourite use
 * case, both callbacks, analytics and the charge-code validator unchanged and in order. It adds
 * nothing, so all behaviour lives in the parent.
 */
package app.favourites.inject

import android.app.Application
import analytics.Analytics
import app.favourite.confirm.ConfirmFavouriteViewModel
import usecase.createfavourite.CreateFavouriteUseCaseImpl
import app.validation.ValueValidator

class AddFavouriteConfirmViewModelFactory(
  application: Application,
  createFavouriteUseCase: CreateFavouriteUseCaseImpl,
  onDismiss: () -> Unit,
  onComplete: () -> Unit,
  analytics: Analytics,
  chargeCodeValidator: ValueValidator
) : ConfirmFavouriteViewModel(
  application,
  createFavouriteUseCase,
  onDismiss,
  onComplete,
  analytics,
  chargeCodeValidator
)
