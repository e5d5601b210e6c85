/*
 * Binds the shared CaltaRix edit screen base to the prebooking actions view model class.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation

import app.history.HistoryEditCaltaRixFragmentBase
import app.history.HistoryPrebookingActionsViewModel

class HistoryEditPrebookingCaltaRixFragment :
    HistoryEditCaltaRixFragmentBase<HistoryPrebookingActionsViewModel>(HistoryPrebookingActionsViewModel::class.java)
