package query

import payload.ChangeLogSink

/** Query parameters of the chat API's message requests. */
object ParamUtils {
    /** The parts of each message that [filter] asks for, as include flags. */
    fun putCustomParams(queryParams: MutableMap<String, String>, filter: ChangeLogSink) {
        queryParams["include_thread_info"] = filter.includeThreadInfo.toString()
        queryParams["include_reactions"] = filter.includeReactions.toString()
        queryParams["include_meta_array"] = filter.includeMetaArray.toString()
        queryParams["include_votes"] = filter.includeVotes.toString()
    }

    fun putIfNotNull(queryParams: MutableMap<String, String>, key: String, value: String?) {
        if (value != null) queryParams[key] = value
    }
}
