/*
 * Broadcast receiver base with an atomic boolean flag named registered, which starts false.
 */
package receiver

import android.content.BroadcastReceiver
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseReceiver : BroadcastReceiver() {

    val registered = AtomicBoolean(false)

}
