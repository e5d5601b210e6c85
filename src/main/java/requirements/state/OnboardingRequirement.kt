/*
 * A closed set of onboarding requirement cases. Since it is sealed and holds only singleton
 * objects, a when expression can match every case exhaustively.
 */
package requirements.state

sealed class OnboardingRequirement {
    data object RequiresTermsAndConditions : OnboardingRequirement()
    data object RequiresPermissions : OnboardingRequirement()
    data object RequiresPaymentMethod : OnboardingRequirement()
    data object RequiresName : OnboardingRequirement()
    data object Complete : OnboardingRequirement()
}
