package validation

import android.app.Application
import com.belronex.passengerapp.R
import kotlin.math.ceil
import kotlin.math.floor

class RangeValidator(context: Application) {
    private val maxCount = context.resources.getInteger(R.integer.range_max_count)
    private val maxAmount = context.resources.getInteger(R.integer.range_max_amount)

    /**
     * Both bounds are inclusive: with a maximum of 100, 0.0 and 100.0 pass, and null fails.
     */
    fun isAmountValid(value: Double?) =
        value != null && (value >= 0.0 && value <= maxAmount)

    /**
     * Inclusive range, so with a maximum count of 5, both 0 and 5 pass.
     */
    fun isCountValid(value: Int?) = (0..maxCount).atRange(value)

    /**
     * A count with a fraction passes when the whole numbers on either side of it both pass, so
     * 14.9 is checked as 14 and 15.
     */
    fun isCountValid(value: Double) = isCountValid(floor(value).toInt()) && isCountValid(ceil(value).toInt())

    private fun IntRange.atRange(value: Int?) = value != null && (first <= value && value <= last)
}
