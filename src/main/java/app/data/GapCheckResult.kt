/*
 * Holds a gap check's result: the messages before and after, whether more exist and whether each
 * side is continuous, plus the upsert results.
 */
package app.data

import chat.message.BaseMessage

data class GapCheckResult(
   @JvmField internal val prevMessages: ArrayList<BaseMessage>,
   @JvmField internal val nextMessages: ArrayList<BaseMessage>,
   @JvmField internal val prevHasMore: Boolean,
   @JvmField internal val nextHasMore: Boolean,
   @JvmField internal val upsertResults: ArrayList<MessageChangeResult>,
   @JvmField internal val isPrevContinuous: Boolean,
   @JvmField internal val isNextContinuous: Boolean,
)
