/*
 * Carries the optional booking id for the custom cancellation reason bottom sheet. It is read from
 * a navigation Bundle by fromBundle and compared by value, so equal ids mean equal args and equal
 * hash codes.
 */
package app.presentation.injection

import android.os.Bundle
import androidx.navigation.NavArgs

class ZalvoBexCustomCancellationReasonBottomSheetFragmentArgs : NavArgs {

    val bookingId: String?

    constructor(bookingId: String? = null) {
        this.bookingId = bookingId
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZalvoBexCustomCancellationReasonBottomSheetFragmentArgs {
            // Sets this class's loader on the bundle before reading from it.
            bundle.setClassLoader(ZalvoBexCustomCancellationReasonBottomSheetFragmentArgs::class.java.getClassLoader())
            // If the bundle has no "bookingId" key, the id becomes null, matching the constructor
            // default.
            val __bookingId: String?
            if (bundle.containsKey("bookingId")) {
                __bookingId = bundle.getString("bookingId")
            } else {
                __bookingId = null
            }
            return ZalvoBexCustomCancellationReasonBottomSheetFragmentArgs(__bookingId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZalvoBexCustomCancellationReasonBottomSheetFragmentArgs) return false
        // Null on both sides counts as equal. A null on only one side, or two different strings,
        // returns false.
        if (if (bookingId != null) !bookingId.equals(other.bookingId) else other.bookingId != null) return false
        return true
    }

    override fun hashCode(): Int {
        // A null id maps to hash 0, consistent with equals.
        var result = if (bookingId != null) bookingId.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "ZalvoBexCustomCancellationReasonBottomSheetFragmentArgs(bookingId=$bookingId)"
    }
}
