/*
 * Holds the onboarding form's fields, their error flags and whether Continue is enabled; all start
 * empty or false.
 */
package app.ui.onboarding

data class OnboardingScreenState(
    val firstName: String = "",
    val firstNameError: Boolean = false,
    val lastName: String = "",
    val lastNameError: Boolean = false,
    val email: String = "",
    val emailError: Boolean = false,
    val isContinueButtonEnabled: Boolean = false,
)
