package channel

import com.sendbird.android.user.Member

/** A channel member as its snapshot's summaries list it. */
data class MemberEntrySummary(val member: Member) : MemberSummary

fun from(members: List<Member>): List<MemberSummary> = members.map(::MemberEntrySummary)
