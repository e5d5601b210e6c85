/*
 * Holds the dialog's two button labels as string resource ids.
 */
package app.ui.livelocation

import app.R

data class ShareLiveLocationScreenState(
    val shareLocationButtonText: Int = R.string.share_location,
    val dontShareLocationButtonText: Int = R.string.dont_share_location
)
