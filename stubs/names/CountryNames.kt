// Stand-in for the card processor's (Stripe's) country table, with the called members only: a
// country's display name by its two-letter code, from the platform's locale data.
package names

import locale.LocaleTable
import java.util.Locale

object CountryNames {
    @JvmField
    val table = LocaleTable(Locale.getDefault())

    object Lookup {
        /** The name of the country [code] names in the table's locale; null for a code it does not know. */
        @JvmStatic
        fun nameFor(code: String): String? =
            Locale("", code).getDisplayCountry(table.locale).takeIf { it.isNotEmpty() && !it.equals(code, ignoreCase = true) }
    }
}
