/*
 * Decides whether a changed channel should be added to, updated in, deleted from or kept out of a
 * sorted channel list. It also builds read-only copies of lists and maps.
 */
package app.collection

import app.channel.db.ChannelSortParams
import app.logging2.Logger2
import app.util.MapSupplier
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.TreeMap

class UpdateActionCalculator : MapSupplier {
    companion object {
        /**
         * First decides whether the channel may appear at all. With no base value it may appear
         * only when hasMore is false. With a base value and more pages still to load, a positive
         * compareWith result against that value keeps it out. For example, hasMore true and a
         * compare result of 1, for a channel that still belongs and is already listed, gives
         * DELETE.
         */
        fun calculateUpdateAction2(params: ChannelSortParams): UpdateAction {
            val channel = params.channel
            val nowBelongs = params.channelBelongsTo.invoke(channel)
            Logger2.debug("sortData=$params")
            var shouldAddChannelToView = true
            val sortData = params.baseValue
            if (sortData == null) {
                shouldAddChannelToView = !params.hasMore
            } else if (params.hasMore) {
                val sortOrder = params.order
                val channelSortOrder = sortOrder.channelSortOrder
                val name = sortData.name
                val compareResult = params.channel.compareWith(
                    sortData.createdAt, sortData.sortIndex ?: 0L, sortData.lastMessage, name, sortOrder, channelSortOrder
                )
                Logger2.debug("compareTo=$compareResult")
                if (compareResult > 0) {
                    shouldAddChannelToView = false
                }
            }
            Logger2.debug("++ calculateUpdateAction(). sortData: $params, belongsTo: $nowBelongs, shouldAddChannelToView: $shouldAddChannelToView")
            // With an empty list or no base value there is nothing to update or delete, so the
            // result can only be ADD or NONE.
            if (params.listEmpty || sortData == null) {
                if (!nowBelongs) return UpdateAction.NONE
                if (!shouldAddChannelToView) return UpdateAction.NONE
                return UpdateAction.ADD
            }
            val presentInList = params.containsChannel.invoke(channel)
            return when {
                !nowBelongs -> {
                    if (presentInList) UpdateAction.DELETE else UpdateAction.NONE
                }
                !shouldAddChannelToView -> {
                    if (presentInList) UpdateAction.DELETE else UpdateAction.NONE
                }
                presentInList -> UpdateAction.UPDATE
                else -> UpdateAction.ADD
            }
        }

        /**
         * Sizes 0 and 1 get fixed empty or single-item lists. Larger lists are copied first, so
         * later changes to the argument do not show through.
         */
        fun <T> toUnmodifiableList(list: ArrayList<T>): List<T> {
            return when (list.size) {
                0 -> emptyList()
                1 -> Collections.singletonList(list.first())
                else -> Collections.unmodifiableList(ArrayList(list))
            }
        }


        /**
         * Maps follow the same pattern, and the LinkedHashMap copy keeps the argument's iteration
         * order.
         */
        fun <K, V> toUnmodifiableMap(map: Map<K, V>): Map<K, V> {
            return when (map.size) {
                0 -> emptyMap()
                1 -> {
                    val entry = map.entries.first()
                    Collections.singletonMap(entry.key, entry.value)
                }
                else -> Collections.unmodifiableMap(LinkedHashMap(map))
            }
        }
    }

    /**
     * Each call returns a new empty TreeMap that orders keys naturally.
     */
    override fun newTreeMap(): TreeMap<Any?, Any?> {
        return TreeMap()
    }
}
