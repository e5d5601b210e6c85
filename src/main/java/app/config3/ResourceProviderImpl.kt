/*
 * Supplies the label and description from the application's string resources, reading them again
 * on every property access.
 */
package app.config3

import android.app.Application
import app.result.Result
import com.belronex.passengerapp.R

class ResourceProviderImpl(
    private val context: Application,
) : ResourceProvider {

    override val label: Result.SuccessResult<String>
        get() = Result.SuccessResult(context.resources.getString(R.string.title_cash))

    override val description: String
        get() = context.resources.getString(R.string.cash_description)
}
