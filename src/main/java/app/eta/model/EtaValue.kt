package app.eta.model

import tipsource.TipSource

/**
 * The ETA to the pickup, in whole minutes, as the booking screen keeps it in the current ETA
 * store (the store the screen's tip-source holder clears; FetchEtaCoroutine saves it).
 */
data class EtaValue(val minutes: Int) : TipSource
