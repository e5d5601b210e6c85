/*
 * Header data posted to uiState by fetchCurrentBooking, where line2 is a CharSequence so it can
 * carry bold styling.
 */
package app.checkout

data class PairingDriverDetailsModel (
        val imageUrl: String? = null,
        val line1: String? = null,
        val line2: CharSequence? = null
)
