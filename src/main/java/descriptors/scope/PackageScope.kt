/*
 * Resolves a tag to current bookings with the device language, and gives package fragments a
 * toString listing q.keys.
 */
package descriptors.scope

import Bl.c0_2
import Ol.D_2
import datasource.history.network.HistoryNetworkDataSource
import history.fetchBookings
import java.util.Locale

// Holds either a history data source (resolving current bookings) or, with tag 1, a package fragment.
internal class PackageScope(
    private val source: Any,
    private val tag: Int,
) : ScopeResolver, c0_2 {
    /**
     * Wraps a fragment with tag 1, which toString checks.
     */
    constructor(packageFragment: D_2) : this(packageFragment, 1)

    /**
     * This tag parameter is separate from the constructor tag; source must be a
     * HistoryNetworkDataSource here.
     */
    override suspend fun resolve(tag: Int): Any =
        fetchBookings(
            source as HistoryNetworkDataSource,
            tag,
            listOf("current"),
            Locale.getDefault().language,
        )

    override fun toString(): String = when (tag) {
        1 -> {
            val packageFragment = source as D_2
            packageFragment.toString() + ": " + packageFragment.q.keys
        }
        else -> super.toString()
    }
}
