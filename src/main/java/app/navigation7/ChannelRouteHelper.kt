/*
 * Provides channel navigation helpers: reading the channel URL from a back stack entry, hashing a
 * serialization descriptor, and navigating to the open-channel route after logging the URL. It
 * also satisfies MapSupplier by returning a new TreeSet on each call. The object keeps no state of
 * its own.
 */
package app.navigation7

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.navigate
import kotlinx.serialization.descriptors.SerialDescriptor
import logging.ChannelScreenLogger
import java.util.TreeSet
import util.MapSupplier

object ChannelRouteHelper : MapSupplier {
    /**
     * Yields "" when the entry has no arguments or no URL key, so callers get an empty string
     * rather than null.
     */
    val NavBackStackEntry.channelUrl
        get() = arguments?.getString(KEY_CHANNEL_URL) ?: ""

    // Combines the serial name, the type parameters, the element names and the element kinds
    fun SerialDescriptor.computeHashCode(typeParams: Array<SerialDescriptor>): Int {
        val baseHash = serialName.hashCode() * 31 + typeParams.contentHashCode()
        var namesHash = 1
        for (index in 0 until elementsCount) {
            // Element names and kinds come from the element descriptors, with null mapped to 0.
            val name: String? = getElementDescriptor(index).serialName
            namesHash = namesHash * 31 + (name?.hashCode() ?: 0)
        }
        var kindsHash = 1
        for (index in 0 until elementsCount) {
            val kind: Any? = getElementDescriptor(index).kind
            kindsHash = kindsHash * 31 + (kind?.hashCode() ?: 0)
        }
        // Chains the three parts with factor 31; Int overflow wraps silently.
        return (baseHash * 31 + namesHash) * 31 + kindsHash
    }

    fun NavController.navigateToChannel(channelUrl: String) {
        ChannelScreenLogger.debug("channelUrl: $channelUrl, options: null")
        // Substitutes the URL into the pattern, so "abc" navigates to "sb_route_channel/abc".
        navigate(
            "sb_route_channel/{channel_url}".replace("{channel_url}", ChannelRoute.OpenChannel(channelUrl).channelUrl),
            null
        )
    }

    /**
     * TreeSet sorts by natural ordering, so added elements must be mutually Comparable.
     */
    override fun create(): Any = TreeSet<Any>()
}
