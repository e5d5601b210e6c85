package compose

object ErrorCodes {
    /**
     * This set is separate from the codes matched by matchesCode below.
     */
    val errorCodes = setOf(800101, 800200, 800210)
    fun matchesCode(code: Int): Boolean = when (code) {
        400310 -> true
        400301 -> true
        400300 -> true
        else -> false
    }

    /** A login error that no retry mends: an invalid token or session key, or a session error. */
    fun isNonRetryable(code: Int): Boolean = code == 400302 || code == 400309 || matchesCode(code)
}
