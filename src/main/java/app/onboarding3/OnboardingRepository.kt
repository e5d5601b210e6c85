package app.onboarding3

/** Tells the next onboarding step S the user still has to take. */
interface OnboardingRepository<S, P> {
    suspend fun getNextStep(): S
}
