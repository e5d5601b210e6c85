package app.permissions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * A composed request for several runtime permissions (used by the
 * permissions request's result callback, `app.ui.content.DispatchLambda`'s third kind, and by
 * `PolynomialFieldUtils.rememberPermissionState`, which makes it): the last answers by permission,
 * whether all were granted, the ones denied, and whether a denial is to be shown.
 */
class PermissionState(
    @JvmField val permissions: List<String>,
    @JvmField val onResult: Function0<*>
) {
    val result: MutableState<Map<Any?, Boolean>> = mutableStateOf(emptyMap())
    val allRead: MutableState<Boolean> = mutableStateOf(false)
    var pendingChannelUrls: List<Any?> = emptyList()
    val showUnread: MutableState<Boolean> = mutableStateOf(false)

    fun isReady(): Boolean = allRead.value
}
