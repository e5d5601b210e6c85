package questions

import app.hilt.internal.GeneratedComponent
import app.hilt.managers.ActivityComponentManager
import app.ui.common.BaseActivity
import app.ui.common.BaseViewModel
import com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFlowActivity
import reading.ReadingViewModel

/**
 * The generated base of QuestionsFlowActivity (as the other activities' bases
 * stand): its component comes from the activity component manager, which injects it once, on the
 * first context; its view model is the reading one.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseViewModelActivity<T : BaseViewModel> :
    BaseActivity<T>(ReadingViewModel::class.java as Class<T>), GeneratedComponent {

    private val components by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as QuestionsInjector).injectQuestions(this as QuestionsFlowActivity)
            }
        }
    }

    override fun generatedComponent(): Any = components.generatedComponent()
}

/** What the activity component fills QuestionsFlowActivity's members with (ActivityComponentImpl's injectQuestions). */
interface QuestionsInjector {
    fun injectQuestions(questionsActivity: QuestionsFlowActivity)
}
