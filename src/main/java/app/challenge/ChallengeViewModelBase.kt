package app.challenge

import android.app.Application
import app.challenge.model.ChallengeTasks
import app.ui.common.BaseViewModel

/** A card processor challenge's view model, as the screens that hand it the challenge's tasks call it. */
abstract class ChallengeViewModelBase(application: Application) : BaseViewModel(application) {
    abstract fun handleTasks(tasks: ChallengeTasks?)
    abstract fun onDismiss()
}
