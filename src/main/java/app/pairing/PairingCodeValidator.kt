package app.pairing

/**
 * Checks a pairing code as typed before it is sent: the code the passenger receives is digits
 * only.
 */
class PairingCodeValidator {
    fun isValid(code: String): Boolean = code.isNotEmpty() && code.all { it in '0'..'9' }
}
