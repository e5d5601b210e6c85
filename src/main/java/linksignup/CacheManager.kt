package linksignup

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The link sign-up form's consent check, as `LinkSignupDispatcher` toggles it:
 * its checked state, whether it was ever checked, and the listener told of the first check.
 */
class CacheManager(val listener: ChangeListener) {
    val stateHolder = MutableStateFlow(CheckState())
    var started = false

    data class CheckState(val isChecked: Boolean = false)

    fun interface ChangeListener {
        fun notifyChanged()
    }
}
