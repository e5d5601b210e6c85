/*
 * Binds the shared edit-date screen base to the prebooking titles view model class.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation

import app.history.HistoryEditDateFragmentBase
import app.history.HistoryEditPrebookingTitlesViewModel

class HistoryEditPrebookingDateFragment :
    HistoryEditDateFragmentBase<HistoryEditPrebookingTitlesViewModel>(HistoryEditPrebookingTitlesViewModel::class.java)
