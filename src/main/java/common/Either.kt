package common

/**
 * One of two values: a Token (the left one, such as a user id and access token, or a change-log
 * token) or a Timestamp (the right one, such as a session key, or a change-log timestamp).
 */
sealed class Either<out L, out R> {
    data class Token<out L>(val value: L) : Either<L, Nothing>()

    data class Timestamp<out R>(val value: R) : Either<Nothing, R>()
}
