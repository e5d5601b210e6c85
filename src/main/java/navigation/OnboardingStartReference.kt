package navigation

import app.bindings.PairedOnboardingRelay

/**
 * The onboarding screen's start callback as the graph hands it in: the onboarding coordinator's
 * navigateTo with the screen's navigation parameters, which PairedOnboardingRelay carries out.
 */
class OnboardingStartReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    PairedOnboardingRelay(arity, receiver, owner, name, signature, flags)
