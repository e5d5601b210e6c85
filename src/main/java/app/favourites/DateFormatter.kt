/*
 * Single-method interface turning a ZonedDateTime into display text.
 */
package app.favourites

import java.time.ZonedDateTime

fun interface DateFormatter {
    fun format(date: ZonedDateTime): String
}
