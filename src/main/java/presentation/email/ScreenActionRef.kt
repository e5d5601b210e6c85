/*
 * A callable chosen by kind. Kind 0 calls onStop on an EmailViewModel receiver, and any other kind
 * calls onDismiss on a PrebookingNavigator receiver. A receiver of the wrong type makes the cast
 * throw ClassCastException.
 */
package presentation.email

import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.PrebookingNavigator

// kind selects which bound callable this reference invokes
class ScreenActionRef(arity:Int, receiver:Any?, owner:Class<*>?, name:String?, signature:String?,flags:Int, val kind:Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val RM = receiver as EmailViewModel
                RM.onStop()
            }
            else -> { val RM = receiver as PrebookingNavigator
                RM.onDismiss()
            }
       }
        return Unit
    }
}
