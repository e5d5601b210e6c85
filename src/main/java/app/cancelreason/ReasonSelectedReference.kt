package app.cancelreason

import cancellation.CancellationReasonType

/** The handler a reason button runs when its reason is chosen: the list view model's selection. */
typealias ReasonSelectedReference = (CancellationReasonType) -> Unit
