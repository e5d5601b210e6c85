package onboardingscreen

import android.app.Application
import app.navigation5.NavigationParamsProvider
import app.ui.common.BaseNavigationViewModel
import navigation.NavigationParams
import navigation.OnboardingStartReference

/**
 * The onboarding screen's model: once its navigation parameters are read it hands them to the
 * start callback, the onboarding coordinator, which shows the step the user still has to take.
 */
class OnboardingViewModel(
    application: Application,
    navigationParamsProvider: NavigationParamsProvider,
    start: OnboardingStartReference,
) : BaseNavigationViewModel(application, navigationParamsProvider, start as suspend (NavigationParams?) -> Unit)
