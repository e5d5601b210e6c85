package app.async

/**
 * One of two values: a [Token] (the first kind, e.g. a change-log token or a loaded result) or a
 * [Timestamp] (the second kind, e.g. a change-log timestamp or an error).
 */
sealed class SendResult<out A, out B> {
    /** The value when this is a [Token], else null. */
    fun first(): A? = (this as? Token)?.value

    /** The value when this is a [Timestamp], else null. */
    fun second(): B? = (this as? Timestamp)?.value


    class Token<out A, out B>(@JvmField val value: A) : SendResult<A, B>() {
        val data: A
            get() = value

        val token: A
            get() = value

        override fun toString(): String = "Token(value=$value)"
    }

    class Timestamp<out A, out B>(@JvmField val value: B) : SendResult<A, B>() {
        val data: B
            get() = value

        val timestamp: B
            get() = value

        override fun toString(): String = "Timestamp(value=$value)"
    }
}
