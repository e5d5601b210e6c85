package app.ui.content

import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

/**
 * No-argument supplier whose behaviour is selected by [kind].
 */
class FlagSupplier(
    val target: Any?,
    val kind: Int   // 0 = animated value above zero, 1 = activity view model store, else = run the callback
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        // Kind 0 is true only for strictly positive values; 0 and negative values give false.
        0 -> ((target as State<*>).value as Number).toFloat() > 0f
        1 -> (target as com.stripe.android.stripe3ds2.views.c_2).requireActivity().viewModelStore
        else -> {
            (target as Function0<*>).invoke()
            Unit
        }
    }
}
