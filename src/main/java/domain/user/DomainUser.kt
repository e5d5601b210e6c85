/*
 * User profile with empty-string defaults, where fullName joins first and last names only when
 * both are non-blank and otherwise returns firstName alone.
 */
package domain.user

import java.util.Locale

data class DomainUser(
    val id: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var email: String = "",
    val phone: String = "",
    val analyticsId: String? = null,
    val emailVerified: Boolean? = null,
    var locale: Locale? = null
    ) {
    fun fullName(): String =
        if (!firstName.isBlank() && !lastName.isBlank()) "$firstName $lastName" else firstName
}
