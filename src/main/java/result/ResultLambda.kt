package result

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import booking.result.BookingResult

/**
 * The pairing finalization's observer of its booking request's result
 * (its one caller passes kind 4): a request the server
 * refused with a message (a pairing, dispatch, driver, payment method or other error) shows that message; a confirmed booking or a step still to take (the view
 * model hands those on to the pairing coordinator) shows nothing.
 */
class ResultLambda(private val fragment: Fragment, private val kind: Int) : Observer<BookingResult> {
    override fun onChanged(value: BookingResult) {
        val message = errorOf(value)?.let { it.displayMessage ?: it.message } ?: return
        val context = fragment.context ?: return
        AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    private fun errorOf(result: BookingResult): error.AppError? = when (result) {
        is BookingResult.GenericError -> result.error
        is BookingResult.PairingError -> result.error
        is BookingResult.BookingDispatchError -> result.error
        is BookingResult.NoDriverAvailableError -> result.error
        is BookingResult.PaymentMethodNotAllowedError -> result.error
        else -> null
    }
}
