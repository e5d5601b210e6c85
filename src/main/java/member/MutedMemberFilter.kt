package member

/** Which members a member list keeps by whether they are muted. */
enum class MutedMemberFilter {
    ALL
}
