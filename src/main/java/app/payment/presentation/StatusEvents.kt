package app.payment.presentation

import app.core.Event
import app.ui.common.NoButtonStyle
import app.ui.common.StatusMessage

/** The status that shows no progress and no button: what a screen returns to once a call ends. */
fun idleEvent(): Event<StatusMessage> = Event(NoButtonStyle.NONE)
