/*
 * One callable object serves two actions, chosen by kind. Kind 0 disables the resend field on an
 * EmailViewModel and starts ResendEmailCoroutine; any other kind calls onRefresh on a
 * PrebookingNavigator. The receiver must match the type its kind expects, or the cast throws
 * ClassCastException.
 */
package presentation.email

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.PrebookingNavigator

// kind selects which bound callable this reference invokes
class SaveEmailRef(arity:Int, receiver:Any?, owner:Class<*>?, name:String?, signature:String?,flags:Int, val kind:Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val RM = receiver as EmailViewModel
                val mutLiveData = RM.resendFieldState
                // When the current value is null, copy is skipped and the value stays null.
                mutLiveData.value = mutLiveData.value?.copy(isEnabled=false)
                // Runs on Dispatchers.IO inside viewModelScope, so the work is cancelled when the
                // view model is cleared.
                RM.viewModelScope.launch(Dispatchers.IO){ ResendEmailCoroutine(RM)}
            }
            else -> {
                val RM = receiver as PrebookingNavigator
                RM.onRefresh()
            }
        }
        // invoke is typed Any?, so Unit is returned explicitly.
        return Unit
    }
}
