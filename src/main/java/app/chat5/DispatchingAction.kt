package app.chat5

import app.ui.callbacks.ActionHandler
import app.permission.PermissionState
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument action: kinds 0 and 1 invoke `target` with `argument`; any other kind
 * runs `argument` when the permission state in `target` is granted, else its denied callback.
 */
class DispatchingAction(
    val kind: Int,
    val target: Any,
    val argument: Any
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Kinds 0 and 1 behave identically. Any other kind casts target to PermissionState and
        // throws ClassCastException if it is not one.
        when (kind) {
            0 -> (target as (Any) -> Unit).invoke(argument)
            1 -> (target as (Any) -> Unit).invoke(argument)
            else -> {
                val state = target as PermissionState
                // `argument` is the ActionHandler to fire once granted
                if (state.isGranted) (argument as ActionHandler).perform()
                else (state.onDenied as () -> Unit).invoke()
            }
        }
    }
}
