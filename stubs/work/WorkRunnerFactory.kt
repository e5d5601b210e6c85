// Stand-in for the card processor's background work runner (Stripe's Android SDK, not rebuilt), as
// taldetix.WorkContextProvider makes it: the context, its flag and the coroutine context its work
// runs on. Nothing runs work through it.
package work

import android.content.Context
import kotlin.coroutines.CoroutineContext

class WorkRunnerFactory(val context: Context, val enabled: Boolean, val workContext: CoroutineContext)
