package member

/** Which members a member list keeps by whether they are operators. */
enum class OperatorFilter {
    ALL
}
