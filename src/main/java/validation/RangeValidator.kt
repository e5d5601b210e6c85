package validation

import android.app.Application
import com.belronex.passengerapp.R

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

    private fun IntRange.atRange(value: Int?) = value != null && (first <= value && value <= last)
}
