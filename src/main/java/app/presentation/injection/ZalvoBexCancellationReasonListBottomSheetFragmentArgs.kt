/*
 * Holds the optional booking id passed to the cancellation reason list bottom sheet. fromBundle
 * rebuilds it from a navigation Bundle, and equals and hashCode give it value semantics, so two
 * instances with the same id compare equal and hash alike.
 */
package app.presentation.injection

import android.os.Bundle
import androidx.navigation.NavArgs

class ZalvoBexCancellationReasonListBottomSheetFragmentArgs : NavArgs {

    val bookingId: String?

    constructor(bookingId: String? = null) {
        this.bookingId = bookingId
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZalvoBexCancellationReasonListBottomSheetFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.setClassLoader(ZalvoBexCancellationReasonListBottomSheetFragmentArgs::class.java.getClassLoader())
            // A missing "bookingId" key gives null, the same as the constructor default, and a key
            // stored with a null value also ends as null.
            val __bookingId: String?
            if (bundle.containsKey("bookingId")) {
                __bookingId = bundle.getString("bookingId")
            } else {
                __bookingId = null
            }
            return ZalvoBexCancellationReasonListBottomSheetFragmentArgs(__bookingId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZalvoBexCancellationReasonListBottomSheetFragmentArgs) return false
        // Two ids are equal when both are null or both are equal strings; one null and one set
        // counts as different.
        if (if (bookingId != null) !bookingId.equals(other.bookingId) else other.bookingId != null) return false
        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, which matches equals treating two null ids as equal.
        var result = if (bookingId != null) bookingId.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "ZalvoBexCancellationReasonListBottomSheetFragmentArgs(bookingId=$bookingId)"
    }
}
