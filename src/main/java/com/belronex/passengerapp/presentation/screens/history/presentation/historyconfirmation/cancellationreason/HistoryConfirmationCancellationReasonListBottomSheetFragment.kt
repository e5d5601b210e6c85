/*
 * Binds the cancellation reason list bottom-sheet base, imported under an alias, to the
 * CancellationReasonListViewModel class; it adds no behaviour of its own.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.cancellationreason

import app.history.cancellation.CancellationReasonListBottomSheetHiltBase as CancellationReasonListBaseFragment
import app.history.cancellation.CancellationReasonListViewModel

class HistoryConfirmationCancellationReasonListBottomSheetFragment :
    CancellationReasonListBaseFragment<CancellationReasonListViewModel>(CancellationReasonListViewModel::class.java)
