package pollmanager

/** How many votes a poll option has, as a vote event reports it. */
data class OptionVoteCount(val optionId: Long, val voteCount: Long)
