/*
 * Parses one page of a poll changelog response into updated polls, deleted poll IDs, the next-page
 * token and a more-pages flag. A missing has_more makes the constructor throw
 * MissingFieldException, while a missing deleted or next falls back to an empty list or an empty
 * string.
 */
package app.sync

import app.async.JsonUtils
import app.async.MissingFieldException
import com.google.gson.JsonObject
import poll.Poll
import pollmanager.PollManager
import sdk.connection.SendbirdContext as SdkContext

internal class PollChangeLogsResult @Throws(MissingFieldException::class) constructor(
    context: SdkContext,
    pollManager: PollManager,
    response: JsonObject
) {
    val updatedPolls: List<Poll> = JsonUtils.getArray(response, "updated").map {
        Poll.asPoll(context, pollManager, it)
    }
    val deletedPollIds: List<Long> = JsonUtils.getLongList(response, "deleted") ?: emptyList()
    val token: String = JsonUtils.getString(response, "next", "")
    val hasMore: Boolean = JsonUtils.getBoolean(response, "has_more")
        ?: throw MissingFieldException(JsonUtils.missingFieldMessage(response, "Boolean", "has_more"))
    /**
     * Declared after updatedPolls because initializers run in order. Polls updated at 5 and 9 give
     * 9, and a page with no updated polls gives 0.
     */
    val latestUpdatedTs: Long = updatedPolls.maxOfOrNull { it.updatedAt } ?: 0

    override fun toString(): String =
        "PollChangeLogsResult{" +
                "updatedPolls=$updatedPolls" +
                ", deletedPollIds=$deletedPollIds" +
                ", token='$token'" +
                ", hasMore=$hasMore" +
                ", latestUpdatedTs=$latestUpdatedTs}"
}
