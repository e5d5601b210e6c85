package com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.cancellationreason

import cancellation.CustomCancellationReasonBaseFragment
import app.history.cancellation.CustomCancellationReasonViewModel

/**
 * Only binds the custom cancellation reason base fragment to its view model class.
 */
class HistoryConfirmationCustomCancellationReasonBottomSheetFragment :
    CustomCancellationReasonBaseFragment<CustomCancellationReasonViewModel>(CustomCancellationReasonViewModel::class.java)
