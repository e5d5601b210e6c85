package challenge

/** Where an onboarding step goes once it is done: on to the next step. */
fun interface ChallengeTarget {
    suspend fun navigateToNextStep()
}
