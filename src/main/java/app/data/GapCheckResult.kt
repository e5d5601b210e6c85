package app.data

import chat.message.BaseMessage

/**
 * Previous and next sides each carry their own has-more and continuity flags.
 */
data class GapCheckResult(
   internal val prevMessages: ArrayList<BaseMessage>,
   internal val nextMessages: ArrayList<BaseMessage>,
   internal val prevHasMore: Boolean,
   internal val nextHasMore: Boolean,
   internal val upsertResults: ArrayList<MessageChangeResult>,
   internal val isPrevContinuous: Boolean,
   internal val isNextContinuous: Boolean,
)
