package channel

/**
 * One member of a channel in the summary its read-only view ([ChannelInfo.summaries]) lists.
 */
interface MemberSummary
