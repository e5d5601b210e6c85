package validation

import android.util.Patterns

/** Tells whether a typed e-mail address has the form of one. */
class EmailValidator {
    fun isValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
