/*
 * Subclasses ConfirmFavouriteViewModel for the manage-favourites flow, forwarding the application,
 * the use case, both callbacks, analytics and the validator unchanged and in order. It adds no
 * members of its own.
 */
package app.favourites.inject

import android.app.Application
import analytics.Analytics
import app.favourite.confirm.ConfirmFavouriteViewModel
import usecase.createfavourite.CreateFavouriteUseCaseImpl
import app.validation.ValueValidator

class ManageFavouritesConfirmViewModelFactory(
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
