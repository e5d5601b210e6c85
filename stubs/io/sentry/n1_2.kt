package io.sentry

/**
 * Stand-in for the short-named check the files call on a user's names (UserNameValidator, the
 * onboarding names step): c is true when both the first and the last name are filled in.
 */
class n1_2 {
    fun c(firstName: String?, lastName: String?): Boolean = !firstName.isNullOrBlank() && !lastName.isNullOrBlank()
}
