/*
 * Appends the suffix resource to an integer's digits; null gives empty text.
 */
package app.favourites

import app.R
import android.app.Application

class SuffixFormatter(private val application: Application) {

    fun format(integer: Int?): String =
        integer?.let { it.toString() + application.getString(R.string.suffix) }.orEmpty()
}
