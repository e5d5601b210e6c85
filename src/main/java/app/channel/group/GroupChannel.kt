package app.channel.group

import app.async.CsvUtils
import com.google.gson.JsonObject

class GroupChannel {


    /**
     * Returns a copied list, so later changes to the map don't affect it.
     */
    object MemberValuesGetter : (Map<*, *>) -> List<*> {
        override fun invoke(members: Map<*, *>): List<*> {
            return members.values.toList()
        }
    }

    /**
     * Writes cachedMembers under "members", replacing any earlier value. The map argument is
     * ignored.
     */
    class MembersJsonWriter(
        private val json: JsonObject,
        private val channel: GroupChannel
    ) : (Map<*, *>) -> Unit {
        override fun invoke(ignore: Map<*, *>) {
            channel.cachedMembers.values
                .map { it.toJson() }
                .let(CsvUtils::toJsonArray)
                .also { json.add("members", it) }
        }
    }
}
