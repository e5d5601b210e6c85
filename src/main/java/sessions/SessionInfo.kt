package sessions

/** A flow's session: the payload it is taken up again with. */
class SessionInfo(@JvmField val payload: Any?)
