package app.push2

/** A push token and the kind of push service it is for, as the push update puts them in its path. */
class PushData(val tokenType: String, val token: String)
