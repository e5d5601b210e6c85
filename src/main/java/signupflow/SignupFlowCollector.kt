package signupflow

/**
 * Collects the link sign-up flow's values (used by `linksignup.LinkSignupCollector`, which
 * runs it with no value and suspends until it returns).
 */
fun interface SignupFlowCollector {
    suspend fun collect(value: Any?)
}
